/*
 * Robolectric tests of the Pushe path: MyPushListener turns a custom JSON message into a Dialog
 * intent, and Dialog shows its texts, fetches the image, and opens or closes. deliver feeds the
 * listener a message and returns whatever activity it started. openDialog builds a Dialog from
 * that intent, so every Dialog test goes through the listener first. Keys key_1 to key_5 map to
 * the extras ImageLink, Title, MatnText, ButtonLink and ButtonText.
 */
package com.telrovel.falhafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import co.ronash.pushe.PusheListenerService;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.security.Permission;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushDialogTest {

    /**
     * All five keys are set. The image link points at notifex.example, which the image test serves
     * locally.
     */
    private static final String MESSAGE = "{\"key_1\":\"http://notifex.example/picture.png\",\"key_2\":\"Title\","
            + "\"key_3\":\"Text\",\"key_4\":\"http://example.org/page\",\"key_5\":\"Go\"}";

    private Intent deliver(String custom) {
        Intent message = new Intent()
                .putExtra(PusheListenerService.EXTRA_JSON, custom)
                .putExtra(PusheListenerService.EXTRA_DATA, "{\"json\":" + custom + "}");
        Robolectric.buildService(MyPushListener.class, message).create().startCommand(0, 1);
        // Returns null when the listener started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Dialog openDialog(String custom) {
        return Robolectric.buildActivity(Dialog.class, deliver(custom)).setup().get();
    }

    @Test
    public void messageWithAllKeysOpensDialog() {
        Intent dialog = deliver(MESSAGE);

        assertEquals(Dialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals("http://notifex.example/picture.png", dialog.getStringExtra("ImageLink"));
        assertEquals("Title", dialog.getStringExtra("Title"));
        assertEquals("Text", dialog.getStringExtra("MatnText"));
        assertEquals("http://example.org/page", dialog.getStringExtra("ButtonLink"));
        assertEquals("Go", dialog.getStringExtra("ButtonText"));
    }

    @Test
    public void messageLackingAKeyOrEmptyOpensNothing() {
        // Missing only key_5 is enough to open nothing.
        assertNull(deliver("{\"key_1\":\"a\",\"key_2\":\"b\",\"key_3\":\"c\",\"key_4\":\"d\"}"));
        assertNull(deliver("{}"));
    }

    @Test
    public void dialogShowsTextsAndLoadsImage() throws Exception {
        LinkedBlockingQueue<String> fetched = new LinkedBlockingQueue<>();
        // Plain HTTP on port 80, the default port for the http image link.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            // Answers 404 with length -1, which means no body; only the requested path matters.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            // a link of its own: Glide's engine outlives a test, and joins a load of the same link
            Dialog dialog = openDialog(MESSAGE.replace("picture", "shown"));

            assertEquals("Title", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
            assertEquals("Text", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
            assertEquals("Go", ((TextView) dialog.findViewById(R.id.continuee)).getText().toString());
            // Checks up to 200 times, 100 ms apart (about 20 s), idling the main looper each time
            // so the image load can go ahead until a request arrives.
            for (int i = 0; i < 200 && fetched.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            // The path shows this test's own link was fetched: replacing "picture" with "shown"
            // gives /shown.png.
            assertEquals("/shown.png", fetched.poll(1, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }

    // Dialog ends the process: keep the test JVM alive
    private void clickBlockingExit(Dialog dialog, int buttonId) {
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission except exit, so only System.exit is refused, with a
        // SecurityException.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(buttonId).performClick();
            // fail throws an AssertionError, which the RuntimeException catch below does not
            // swallow, so a click that never exits fails the test.
            fail("Dialog did not exit");
        } catch (RuntimeException expected) {
            // the exit was refused
        } finally {
            // The old manager is restored in every case, so later tests run under it.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void openShowsLinkAndCloseEnds() {
        Dialog dialog = openDialog(MESSAGE);
        // Continue is expected to finish the activity and open the link in a viewer.
        clickBlockingExit(dialog, R.id.continuee);
        assertTrue(dialog.isFinishing());
        Intent browser = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://example.org/page"), browser.getData());

        dialog = openDialog(MESSAGE);
        // Close also finishes the activity but starts nothing.
        clickBlockingExit(dialog, R.id.close);
        assertTrue(dialog.isFinishing());
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }
}
