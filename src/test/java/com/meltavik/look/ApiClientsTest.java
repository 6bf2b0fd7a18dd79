/*
 * Calls each API client against the stub server from the shared test base and checks both the
 * parsed reply and the request the server recorded. After each call, sent() fetches the parameters
 * of the last request on a route, and the test recomputes the sign parameter from them to pin down
 * which values and which key go into it. Calls whose results land asynchronously are polled for up
 * to about 5 seconds.
 */
package com.meltavik.look;

import static com.meltavik.look.util.SignUtils.sign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.meltavik.look.bean.DownLoadAppResult;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.stub.StubServerTestBase;
import com.meltavik.look.util.SecretKeyUtils;
import com.qq.e.comm.util.Md5Util;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest extends StubServerTestBase {
    private final AppContext app = AppContext.getInstance();

    /**
     * Parameters of the most recent request the stub server saw on that route, so it has to be
     * read after the call it checks.
     */
    private static Map<String, String> sent(String route) {
        return server.last(route).params;
    }

    @Test
    public void configFillsAppContextAndIsReadBackFromTheCache() throws Exception {
        app.refreshControlInfo();
        // 250 tries of 20 ms each; idling the main looper lets results posted to the main thread
        // be delivered.
        for (int i = 0; i < 250 && app.getTestFileDownInfos() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(7, app.getTestFileDownInfos().get(0).getId());
        // Clearing the in-memory copy checks that getControlInfo reads the config back from where
        // the refresh stored it.
        AppContext.controlInfo = null;
        assertEquals(1, app.getControlInfo().getSplash().getStyle());
        Map<String, String> p = sent("api/config");
        assertEquals("1", p.get("is_start"));
        assertEquals(sign(p.get("timestamp") + SecretKeyUtils.getSecretKey()), p.get("sign"));
    }

    @Test
    public void homeCardsByCategoryAndTheIpCity() throws Exception {
        CardApi api = ApiFactory.create(CardApi.class);
        assertEquals(1700000000L, api.fetchCards(app, 1, 0).blockingFirst().getLast_ts());
        Map<String, String> p = sent("getCard.php");
        assertEquals("1", p.get("cid"));
        assertEquals(sign(p.get("timestamp") + SecretKeyUtils.getSecretKey()), p.get("sign"));
        assertEquals(6, api.fetchTabs(app).blockingFirst().getCards().size());
        ApiFactory.create(BaseApi.class).lookUpCity(app);
        for (int i = 0; i < 250 && AppContext.getString("sp_key_city_js", null) == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("北京", AppContext.getString("sp_key_city_js", null));
    }

    @Test
    public void rankVideosSignTheCategory() {
        ApiFactory.create(RankApiContract.class).getRankVideos(3, 1, 20).blockingFirst();
        Map<String, String> p = sent("getRankVideos.php");
        // Rank requests put the category, 3 here, between the timestamp and the secret key.
        assertEquals(sign(p.get("timestamp") + "3" + SecretKeyUtils.getSecretKey()), p.get("sign"));
        assertEquals("15", p.get("top"));
    }

    @Test
    public void subjectListOfACategory() {
        assertEquals(5, ApiFactory.create(SubjectApi.class).getSubjectList(app, 1, 10, 5)
                .blockingFirst().getSubjects().size());
        Map<String, String> p = sent("subject/list");
        // Subject lists sign with getKey(), not getSecretKey().
        assertEquals(sign(p.get("timestamp") + SecretKeyUtils.getKey()), p.get("sign"));
    }

    @Test
    public void movieIsSignedWithItsSourceId() {
        MovieResult movie = ApiFactory.create(VideoApi.class).getMovie("42", "1").blockingFirst();
        assertEquals("海上日出", movie.getMsg().getTitle());
        Map<String, String> p = sent("video/movie");
        // The movie sign inserts its id, 42, between the timestamp and the key.
        assertEquals(sign(p.get("timestamp") + "42" + SecretKeyUtils.getKey()), p.get("sign"));
        assertEquals(2, ApiFactory.create(VideoApi.class).getVPlay("42").blockingFirst().getMoves().size());
    }

    @Test
    public void httpErrorAndUnparsableBodyReachTheObserver() {
        VideoApi api = ApiFactory.create(VideoApi.class);
        // Neither failure is thrown from the call: a 404 reaches the observer as HttpException and
        // an unparsable body as JsonSyntaxException, each within 10 seconds.
        api.getVideoDes("404", "1").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(HttpException.class);
        api.getVideoDes("broken", "1").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(JsonSyntaxException.class);
    }

    @Test
    public void statsAreSignedWithDeviceVersionAndTime() {
        assertEquals(1, ApiFactory.create(SampleCountApi.class).reportView("u").blockingFirst().getCode());
        Map<String, String> p = sent("sample");
        assertEquals("view", p.get("act"));
        // Stats use their own scheme: the MD5 of device id, app version and time joined by "A",
        // with no secret key.
        assertEquals(Md5Util.encode(p.get("device_id") + "A" + p.get("app_version") + "A" + p.get("time")),
                p.get("sign"));
    }

    @Test
    public void gameAppDownloadInfo() {
        DownLoadAppResult result = ApiFactory.create(GameApi.class).getAppDownload("501").blockingFirst();
        assertEquals("星际跳跃", result.getAppall().getAppname());
        assertTrue(result.getAppall().getAppurl().endsWith("/jump.apk"));
    }
}
