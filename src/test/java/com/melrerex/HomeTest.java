/*
 * Drives the home screen under Robolectric for a user who has signed up, enrolled and been
 * approved on the test server, checking that each menu item puts the right fragment into
 * R.id.frame and that each screen shows what the server returns. Every test starts from
 * logInAnApprovedUser and then reaches screens through open, which clicks a menu item and reads
 * back the fragment now in the frame, or by clicking dashboard tiles. The helpers view and text
 * always search whichever fragment is current, so a lookup made after navigating sees the new
 * screen rather than the old one.
 */
package com.melrerex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrerex.activities.HomeActivity;
import com.melrerex.fragments.AboutUsFr;
import com.melrerex.fragments.AtamNirbharBharatFr;
import com.melrerex.fragments.CertificateFr;
import com.melrerex.fragments.ContactUsFr;
import com.melrerex.fragments.CourseDetailFr;
import com.melrerex.fragments.CourseDocFr;
import com.melrerex.fragments.CourseFr;
import com.melrerex.fragments.DashBoardFr;
import com.melrerex.fragments.MajorActivitiesFr;
import com.melrerex.fragments.NewsFeedFr;
import com.melrerex.fragments.ProfileFr;
import com.melrerex.fragments.RegistrationFormFr;
import com.melrerex.fragments.SpaListFr;
import com.melrerex.fragments.TendersFr;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.melrerex.model.LoginResponse;
import com.melrerex.utils.ApplicationConstant;
import com.melrerex.utils.UtilMethods;

import org.junit.Before;
import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * The activity returned by the login in setUp; tests that log in a second user reassign it,
     * and every helper reads through it.
     */
    private HomeActivity home;

    /**
     * Runs in this order because approval acts on an enrolled account and logIn needs the account
     * to exist; dashboardHidesTheTilesUntilApproved depends on the approve step that its own user
     * skips.
     */
    @Before
    public void logInAnApprovedUser() throws Exception {
        signUp("asha", "9876500001", "secret1");
        enrol("asha", "secret1");
        server.approve("asha");
        home = logIn("asha", "secret1");
    }

    @Test
    public void menuOpensEveryScreen() {
        assertTrue(screen() instanceof DashBoardFr);
        // Each row pairs a menu id with the fragment class it must show; the last row returns to
        // the dashboard, so the loop also proves that navigating back works.
        Object[][] menu = {{R.id.about_intro, AboutUsFr.class}, {R.id.menu_atmanirbhar, AtamNirbharBharatFr.class},
                {R.id.menu_major_activities, MajorActivitiesFr.class}, {R.id.menu_faq, ContactUsFr.class},
                {R.id.menu_course, CourseFr.class}, {R.id.menu_news, NewsFeedFr.class}, {R.id.menu_spa, SpaListFr.class},
                {R.id.menu_tenders, TendersFr.class}, {R.id.menu_certificate, CertificateFr.class}, {R.id.menu_dashboard, DashBoardFr.class}};
        for (Object[] item : menu) {
            assertEquals(item[1], open((Integer) item[0]).getClass());
        }
        // The two arrays match by index: about_mission at index 1 must hand AboutUsFr the argument
        // "mission" under the key "aboutUs".
        String[] sections = {"intro", "mission", "vision", "purpose", "achieve", "objective", "use", "disclaimer", "privacy"};
        int[] ids = {R.id.about_intro, R.id.about_mission, R.id.about_vision, R.id.about_purpose, R.id.about_achieve,
                R.id.about_objective, R.id.about_use, R.id.about_disclaimer, R.id.about_privacy};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(sections[i], open(ids[i]).getArguments().getString("aboutUs"));
        }
        // A home started with flag "1" opens the registration form instead of the dashboard; it is
        // built apart from the logged-in home, so the earlier checks are left as they were.
        HomeActivity form = buildHome("1");
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof RegistrationFormFr);
    }

    @Test
    public void dashboardShowsTheUserAndOpensCourseAndProfile() {
        // Waits because the dashboard fills the name from a server reply, not at once; tv is the
        // notice that is hidden once the user is approved.
        await(() -> "Asha Verma".equals(text(R.id.tv_username)));
        assertEquals(View.VISIBLE, view(R.id.ll_course).getVisibility());
        assertEquals(View.GONE, view(R.id.tv).getVisibility());
        view(R.id.ll_course).performClick();
        await(() -> screen() instanceof CourseDocFr);
        // Pops the course screen so the dashboard and its profile tile are current again before
        // the next click.
        home.getSupportFragmentManager().popBackStackImmediate();
        view(R.id.ll_profile).performClick();
        await(() -> screen() instanceof ProfileFr);
    }

    @Test
    public void dashboardHidesTheTilesUntilApproved() throws Exception {
        // This second user enrols but is never approved, so the notice should appear and all three
        // tiles should stay hidden.
        signUp("ravi", "9876500002", "pass12");
        enrol("ravi", "pass12");
        home = logIn("ravi", "pass12");
        await(() -> view(R.id.tv).getVisibility() == View.VISIBLE);
        for (int tile : new int[]{R.id.ll_profile, R.id.ll_course, R.id.ll_certificate}) {
            assertEquals(View.GONE, view(tile).getVisibility());
        }
    }

    @Test
    public void certificateTileOpensTheCertificateFromTheCompletionDate() {
        // The expected completion date is today plus 30 days, formatted with zero-padded day and
        // month; no certificate exists yet, so the tile shows an alert and must not start any
        // activity.
        String due = LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        await(() -> view(R.id.ll_certificate).getVisibility() == View.VISIBLE);
        view(R.id.ll_certificate).performClick();
        assertEquals("Your certificate will be generated on " + due, alert());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // Setting the completion date to today makes the certificate due now, and reopening the
        // dashboard reloads the profile, so the same click should now open a view intent.
        server.setCompletionDate("asha", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        open(R.id.menu_dashboard);
        await(() -> view(R.id.ll_certificate).getVisibility() == View.VISIBLE);
        view(R.id.ll_certificate).performClick();
        Intent certificate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, certificate.getAction());
        // The login hash must be followed by "&", which shows it sits inside the query and is not
        // cut off at its end.
        assertTrue(certificate.getDataString().contains("login_hash=" + loginHash() + "&"));
        assertTrue(certificate.getDataString().endsWith("action=api_download_certificate"));

        // Feeds a profile reply that has no completion date, so a click after it must again start
        // nothing.
        DashBoardFr.update_profile(home, "{\"status_code\":200,\"data\":{\"registration\":{\"fullname\":\"Asha Verma\",\"approved\":\"1\"}}}");
        view(R.id.ll_certificate).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void profileShowsTheRegistrationAndDownloadsIt() {
        await(() -> view(R.id.ll_profile).getVisibility() == View.VISIBLE);
        view(R.id.ll_profile).performClick();
        // Waits on the registration number as well as the fragment type, because the fields fill
        // in only after the profile reply arrives.
        await(() -> screen() instanceof ProfileFr && "EEDP00001".equals(text(R.id.tv_regNo)));
        assertEquals("Asha Verma", text(R.id.tv_username));
        assertEquals("asha@mail.example", text(R.id.tv_email));
        assertEquals("9876500000", text(R.id.tv_mobile));
        assertEquals("Pune", text(R.id.tv_district));
        // The expected registration date is today in dd-MM-yyyy form, so it matches whatever day
        // the test runs.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(R.id.tv_registration));
        view(R.id.tv_download).performClick();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().contains("login_hash=" + loginHash() + "&"));
    }

    @Test
    public void courseDocumentsOpenInTheDocumentView() {
        open(R.id.menu_dashboard);
        await(() -> view(R.id.ll_course).getVisibility() == View.VISIBLE);
        view(R.id.ll_course).performClick();
        // Two rendered rows are needed because the test expands the second module.
        RecyclerView list = awaitRows(R.id.rv_course, 2);
        View row = list.getChildAt(1);
        assertEquals("Module 2: Raising finance", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.ll_tour).performClick();
        // Reads the row again from the list rather than using row, because the expansion may bind
        // a different child view.
        await(() -> list.getChildAt(1).findViewById(R.id.rl_childLayout).getVisibility() == View.VISIBLE);
        list.getChildAt(1).findViewById(R.id.tv_desc).performClick();
        await(() -> screen() instanceof CourseDetailFr);
        String loaded = shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl();
        assertTrue(loaded.startsWith("https://docs.google.com/gview?embedded=true&url="));
        // getQueryParameter decodes once, so the loaded link must carry the document address
        // percent-encoded; one decode then gives back the address with its own %2B escape still in
        // place.
        assertEquals("https://courses.example/module2.pdf?sig=a%2Bb&exp=1", Uri.parse(loaded).getQueryParameter("url"));
        view(R.id.cancel).performClick();
        await(() -> screen() instanceof CourseDocFr);
    }

    @Test
    public void coursePdfHandsTheAssetToTheViewer() throws Exception {
        open(R.id.menu_course);
        PDFView pdf = (PDFView) view(R.id.pdfView);
        assertTrue(pdf.isAnnotationRendering());
        assertTrue(pdf.isSwipeVertical());
        byte[] head = new byte[4];
        // Reads only the first four bytes of the bundled asset and expects the "%PDF" header,
        // which confirms that the file handed to the viewer is a PDF.
        home.getAssets().open(CourseFr.SAMPLE_FILE).read(head);
        assertEquals("%PDF", new String(head, "US-ASCII"));
    }

    @Test
    public void aboutUsShowsTheSectionOverTheSlider() {
        open(R.id.about_mission);
        assertEquals("Mission", text(R.id.tv_header));
        assertEquals(home.getString(R.string.mission), text(R.id.tv_content));
        ViewPager pager = (ViewPager) view(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Idling the main looper for 2000 ms has to advance the three-page slider by exactly one
        // page, from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, pager.getCurrentItem());
        open(R.id.about_achieve);
        assertEquals("Achievements", text(R.id.tv_header));
        assertTrue(text(R.id.tv_content).startsWith("The Council has been certified"));

        // After popping back to the mission screen the slider has to keep scrolling; the modulo
        // lets the last page wrap, for example page 2 goes to 0.
        home.getSupportFragmentManager().popBackStackImmediate();
        ViewPager again = (ViewPager) view(R.id.pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        int shown = again.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals((shown + 1) % 3, again.getCurrentItem());
    }

    @Test
    public void atmanirbharSliderLoopsWithItsArrowsAndScrollsWhileResumed() {
        open(R.id.menu_atmanirbhar);
        LoopingViewPager pager = (LoopingViewPager) view(R.id.view_pager);
        // The pager wraps through Math.floorMod over its 27 pages: right gives 1, left gives 0,
        // and a second left gives floorMod(-1, 27) = 26.
        assertEquals(27, pager.getAdapter().getCount());
        view(R.id.iv_right_slider).performClick();
        assertEquals(1, pager.getCurrentItem());
        view(R.id.iv_left_slider).performClick();
        view(R.id.iv_left_slider).performClick();
        assertEquals(26, pager.getCurrentItem());
        // One three-second auto-scroll step takes 26 to 27, which wraps to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
        open(R.id.menu_faq);
        // Going to FAQ and back recreates the slider view, so the pager is fetched again before
        // its page count is checked.
        home.getSupportFragmentManager().popBackStackImmediate();
        pager = (LoopingViewPager) view(R.id.view_pager);
        assertEquals(27, pager.getAdapter().getCount());

        Fragment slider = screen();
        // Capping the fragment at STARTED pauses it; nine seconds would be three auto-scroll
        // steps, so a page still at 0 shows that scrolling stopped while the fragment was not
        // resumed.
        home.getSupportFragmentManager().beginTransaction().setMaxLifecycle(slider, Lifecycle.State.STARTED).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void majorActivityRowsExpandAndCollapse() {
        open(R.id.menu_major_activities);
        RecyclerView list = awaitRows(R.id.rv_ma, 1);
        View row = list.getChildAt(0);
        assertEquals("Research/Evaluation Studies", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Rows start collapsed; one tap on ll_tour should expand a row and swap the arrows, and a
        // second tap should collapse it.
        assertEquals(View.GONE, row.findViewById(R.id.rl_childLayout).getVisibility());
        row.findViewById(R.id.ll_tour).performClick();
        await(() -> list.getChildAt(0).findViewById(R.id.rl_childLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_expandLess).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_expandMore).getVisibility());
        list.getChildAt(0).findViewById(R.id.ll_tour).performClick();
        await(() -> list.getChildAt(0).findViewById(R.id.rl_childLayout).getVisibility() == View.GONE);
        // The adapter holds 13 activities even though only some of them are laid out as children.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void faqListsTheQuestions() {
        open(R.id.menu_faq);
        RecyclerView list = awaitRows(R.id.rv_ma, 1);
        assertEquals("WHAT IS PMFDP?", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void newsListsTheServersNews() {
        open(R.id.menu_news);
        RecyclerView list = awaitRows(R.id.rv_news_feed, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // News items render through a WebView with loadDataWithBaseURL, so the text is checked in
        // the HTML data the view was given.
        assertTrue(shadowOf((WebView) list.getChildAt(0).findViewById(R.id.tv_news)).getLastLoadDataWithBaseURL().data.contains("New eEDP batch"));
    }

    @Test
    public void spaListShowsTheServersSpas() {
        open(R.id.menu_spa);
        RecyclerView list = awaitRows(R.id.rv_spa, 3);
        // SPA and tender rows are plain TextViews whose text starts with their 1-based position,
        // so the third SPA reads "3." before its name.
        assertEquals("3.Pune Enterprise Institute", ((TextView) list.getChildAt(2)).getText().toString());
    }

    @Test
    public void tendersListShowsTheServersTenders() {
        open(R.id.menu_tenders);
        RecyclerView list = awaitRows(R.id.rv_tender, 2);
        assertEquals("1.Supply of training kits", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void anEmptyOrFailedListShowsNoData() {
        open(R.id.menu_news);
        awaitRows(R.id.rv_news_feed, 2);
        // Calls the news callback directly with an empty data array, after the first load has
        // finished, so the no-data view replaces the list.
        NewsFeedFr.update_news(home, "{\"status_code\":200,\"data\":[]}", home.getSupportFragmentManager());
        assertEquals(View.VISIBLE, view(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, view(R.id.rv_news_feed).getVisibility());

        open(R.id.menu_tenders);
        awaitRows(R.id.rv_tender, 2);
        // A reply that is not valid JSON also has to end in the no-data state rather than a crash.
        TendersFr.update_tender(home, "not json", home.getSupportFragmentManager());
        assertEquals(View.VISIBLE, view(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void certificateScreenLoadsTheUsersCertificate() {
        open(R.id.menu_certificate);
        WebView web = (WebView) view(R.id.webview);
        // The certificate screen builds its address from the CERTIFICATE base, the stored login
        // hash and two fixed query parameters.
        assertEquals(ApplicationConstant.INSTANCE.CERTIFICATE + "login_hash=" + loginHash()
                + "&download_course_registration=true&action=api_download_certificate", shadowOf(web).getLastLoadedUrl());
        // Progress below 100 must show a loading dialog, and 100 must close it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Waits until the id resolves to a RecyclerView with at least the given number of laid-out
     * children; it counts views on screen, not adapter items.
     */
    private RecyclerView awaitRows(int id, int rows) {
        await(() -> view(id) instanceof RecyclerView && ((RecyclerView) view(id)).getChildCount() >= rows);
        return (RecyclerView) view(id);
    }

    /**
     * Reads the login reply the app stored in preferences and takes its hash, so expected
     * addresses match what the app sends.
     */
    private String loginHash() {
        return new Gson().fromJson(UtilMethods.INSTANCE.getLoginPref(home), LoginResponse.class).getData().getLoginHash();
    }

    private View view(int id) {
        // Looks up the id in the current fragment's view; it throws if no fragment is in the frame
        // or if that fragment has no view yet.
        return screen().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private Fragment open(int menuId) {
        // Clicks the menu item through Robolectric's shadow, then settles pending work before
        // reading the frame.
        shadowOf(home).clickMenuItem(menuId);
        await(() -> true);
        return screen();
    }

    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private HomeActivity buildHome(String flag) {
        // Builds and sets up a separate HomeActivity whose intent carries the given flag extra.
        return org.robolectric.Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("flag", flag)).setup().get();
    }
}
