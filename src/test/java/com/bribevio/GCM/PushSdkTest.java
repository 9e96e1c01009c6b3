/*
 * Robolectric tests of the push SDK: registration requests triggered by broadcasts, the reports
 * posted after registration, push handling, and logging of unregister and error callbacks. Each
 * test gets a local HTTPS server that queues request bodies, and nextRequest reads them in arrival
 * order. Tests seed the SDK's state files with write, hand intents straight to the service's
 * onHandleIntent, then check requests, files and started services. setUp replaces the process-wide
 * default socket factory and tearDown restores it.
 */
package com.bribevio.GCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.bribevio.PushNotification.BribevioGCMIntentService;
import com.bribevio.PushNotification.TYGCM;
import com.bribevio.installs.toseeyarhelper;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.telrovel.falhafez.BribevioDataReceiver;
import com.telrovel.falhafez.Dialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.Scanner;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PushSdkTest {

    // the Notifex service over TLS: notifex.example leads here through surefire's hosts file
    private HttpsServer server;
    /**
     * Kept so tearDown can restore the default factory that every HttpsURLConnection in the JVM
     * uses.
     */
    private SSLSocketFactory systemSockets;
    /**
     * Unbounded queue filled by the server thread and drained by the test thread.
     */
    private final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // the test's own certificate for notifex.example, trusted by the test alone
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(getClass().getResourceAsStream("/service.p12"), "testpass".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "testpass".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same keystore serves as trust store, so the factory set below trusts only
        // certificates from this keystore.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        systemSockets = HttpsURLConnection.getDefaultSSLSocketFactory();
        // This is process-wide, so any HttpsURLConnection opened without its own factory uses the
        // test's trust until tearDown.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 443 is the https default, so a URL that names only the host reaches this server.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/service", exchange -> {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            received.add(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(systemSockets);
        // The listener is static, so clearing it keeps one test's callback from firing in the next
        // test.
        TYGCM.onRegisterListener = null;
    }

    // the SDK's state files: files dir and name with no separator
    private File state(String name) {
        return new File(app.getFilesDir().toString() + name);
    }

    private void write(String name, String text) throws IOException {
        FileWriter writer = new FileWriter(state(name));
        writer.write(text);
        writer.close();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(state(name).toPath()), StandardCharsets.UTF_8);
    }

    private String nextRequest() throws InterruptedException {
        // Waits up to 10 s for the next body. A null means nothing arrived, and the test fails
        // with that message.
        String body = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the service", body);
        return body;
    }

    private void idleUntilGone(String name) throws InterruptedException {
        // Checks up to 100 times, 50 ms apart (about 5 s), running queued main-looper tasks each
        // time so work posted to the main thread can delete the file.
        for (int i = 0; i < 100 && state(name).exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private BribevioGCMIntentService deliver(Intent intent) {
        // Creates a new service for each call through Robolectric so it has a context.
        // onHandleIntent then runs on the test thread, not on a worker thread.
        BribevioGCMIntentService service = Robolectric.buildService(BribevioGCMIntentService.class).create().get();
        service.onHandleIntent(intent);
        return service;
    }

    private Intent registration(String extra, String value) {
        return new Intent(GCMConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK).putExtra(extra, value);
    }

    private int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void networkChangeAsksGcmToRegister() {
        // The helper service is started before any broadcast is sent.
        Robolectric.buildService(toseeyarhelper.class).create().startCommand(0, 1);
        PackageInfo gsf = new PackageInfo();
        gsf.packageName = "com.google.android.gsf";
        // Makes the services framework package appear installed. The next test shows that
        // registration needs it.
        shadowOf(app.getPackageManager()).installPackage(gsf);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        Intent register = shadowOf(app).getNextStartedService();
        assertEquals(GCMConstants.INTENT_TO_GCM_REGISTRATION, register.getAction());
        assertEquals("com.google.android.gsf", register.getPackage());
        assertEquals("YOUR_GCM_SENDER_ID", register.getStringExtra(GCMConstants.EXTRA_SENDER));
        assertTrue(register.getParcelableExtra(GCMConstants.EXTRA_APPLICATION_PENDING_INTENT) instanceof PendingIntent);
    }

    @Test
    public void noRegistrationWithoutGsfOrNetwork() {
        Robolectric.buildService(toseeyarhelper.class).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        PackageInfo gsf = new PackageInfo();
        gsf.packageName = "com.google.android.gsf";
        shadowOf(app.getPackageManager()).installPackage(gsf);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With GSF present but no active network, a connectivity change still starts nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void registrationReportsOnceADayAndSavesId() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android1");
        // The stored day is today % 28 + 1, which never equals today: day 27 stores 28 and day 31
        // stores 4. The SDK therefore sees a new day and sends the install report.
        write("Toseeyarapi", "APP##" + (today() % 28 + 1));
        // A TYsaverun file, even an empty one, is expected to produce one view report and then be
        // deleted.
        write("TYsaverun", "");
        // The fields after the app id, split on #, come back in the report below as api, device,
        // device_id, time and msg.
        write("TYReportSettings", "APP#35#brand#dev1#1200#crash");
        boolean[] registered = {false};
        TYGCM.onRegisterListener = () -> registered[0] = true;

        deliver(registration(GCMConstants.EXTRA_REGISTRATION_ID, "REG1"));

        // Requests are expected in this order: install, then view, then report.
        String install = nextRequest();
        assertTrue(install, install.startsWith("sn=install&app_id=APP&gcm_id=REG1&api="));
        assertTrue(install, install.endsWith("&android_id=android1"));
        assertEquals("sn=view&app_id=APP", nextRequest());
        assertEquals("sn=report&app_id=APP&api=35&device=brand&device_id=dev1&time=1200&msg=crash\n", nextRequest());
        // After the report the file holds today's day and the new id, for example APP##12##REG1 on
        // the 12th.
        assertEquals("APP##" + today() + "##REG1", read("Toseeyarapi"));
        // The deletions may land after the requests have arrived, so the test waits for them
        // before asserting.
        idleUntilGone("TYsaverun");
        idleUntilGone("TYReportSettings");
        assertFalse(state("TYsaverun").exists());
        assertFalse(state("TYReportSettings").exists());
        assertTrue(registered[0]);

        // the same day: no install report, the pending view still goes
        write("TYsaverun", "");
        deliver(registration(GCMConstants.EXTRA_REGISTRATION_ID, "REG2"));
        assertEquals("sn=view&app_id=APP", nextRequest());
    }

    @Test
    public void pushIsCountedAndHandedToTheApp() throws Exception {
        // Only the app id APP from this file is needed for the pview request.
        write("Toseeyarapi", "APP##1##REG1");
        Intent push = new Intent(GCMConstants.INTENT_FROM_GCM_MESSAGE)
                .putExtra("push_id", "P7")
                .putExtra("type", "push")
                .putExtra("text", "Hello")
                .putExtra("link", "http://example.org/page");

        deliver(push);

        assertEquals("P7", read("pushid"));
        assertEquals("sn=pview&app_id=APP&push_id=P7", nextRequest());
        // The SDK is expected to hold a wake lock after handling a push.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        Intent handedOn = shadowOf(app).getNextStartedService();
        assertEquals(BribevioDataReceiver.class.getName(), handedOn.getComponent().getClassName());
        assertEquals("Hello", handedOn.getStringExtra("text"));

        // Runs the receiver with the exact intent the SDK started, which completes the chain from
        // GCM message to Dialog.
        Robolectric.buildService(BribevioDataReceiver.class, handedOn).create().startCommand(0, 1);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(Dialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals("Hello", dialog.getStringExtra("MatnText"));
        assertEquals("http://example.org/page", dialog.getStringExtra("ButtonLink"));
    }

    @Test
    public void unregisteredAndErrorAreLogged() {
        deliver(registration(GCMConstants.EXTRA_UNREGISTERED, "REG1"));
        deliver(registration(GCMConstants.EXTRA_ERROR, "SERVICE_NOT_AVAILABLE"));

        // Both callbacks log under this tag, and the assertions check only substrings of the
        // joined log.
        String log = ShadowLog.getLogsForTag("Service::Notifex.example").toString();
        assertTrue(log, log.contains("onUnregistered: registrationId=REG1"));
        assertTrue(log, log.contains("onError: errorId=SERVICE_NOT_AVAILABLE"));
    }
}
