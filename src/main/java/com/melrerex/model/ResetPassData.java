/*
 * Declares an empty type with no fields or methods.
 */
package com.melrerex.model;

public class ResetPassData {

}
