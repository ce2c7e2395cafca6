package com.melrerex.model;

/**
 * Answer of register-course-user. The saved login answer is read back as this type too, so it
 * keeps the login answer's keys.
 */
public class RegisterResponse extends LoginResponse {
}
