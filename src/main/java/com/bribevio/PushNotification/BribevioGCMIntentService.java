/*
 * Handles GCM callbacks for the push SDK. On registration it reports the install at most once per
 * day of month, records the registration id, sends a pending view report and a pending saved
 * report, and then calls the app's TYGCM listener. On each push it forwards the message extras to
 * the host app's BribevioDataReceiver service, reports the push as viewed and briefly wakes the
 * screen. State lives in small files whose paths are the files-directory path with a name
 * appended; the main one holds app id, last day and registration id separated by "##". Network
 * calls run in AsyncTask subclasses, and where a result is used it decides whether a pending file
 * is deleted.
 */
package com.bribevio.PushNotification;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bribevio.GCM.GCMBaseIntentService;
import com.github.kevinsawicki.http.HttpRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class BribevioGCMIntentService extends GCMBaseIntentService {

    /**
     * Set by onRegistered. ViewRequest and ReportRequest read it to locate the files they delete,
     * so they are only started after it is set.
     */
    Context context;
    /**
     * Last content read from the Toseeyarapi file, including the trailing newlines that readFile
     * adds.
     */
    private String savedData;
    /**
     * Today's date as dd, MM and yyyy strings from formatDate, kept after onRegistered's day
     * check.
     */
    private String[] dateParts;

    public BribevioGCMIntentService() {
        // Passes the sender id string to GCMBaseIntentService's constructor.
        super("YOUR_GCM_SENDER_ID");
    }

    // called when the device has been registered
    @Override
    protected void onRegistered(Context context, String registrationId) {

        File file = null;
        this.context = context;


        // The name is appended straight to the files-directory path with no separator. Every other
        // reader and writer builds the path the same way, so they all refer to one file.
        file = new File(context.getFilesDir().toString() + "Toseeyarapi");
        if (file.exists()) {

            String[] parts = null;
            String[] date = null;

            try {
                savedData = this.readFile(file.toString());
                // Expected layout is app id, then last day, then optionally the registration id,
                // separated by "##". parts[1] must exist or the comparison below throws.
                parts = savedData.split("##");
                String jlocal = formatDate(System.currentTimeMillis(),
                        "dd/MM/yyyy");
                // "dd/MM/yyyy" splits into three parts, the first being the two-digit day of
                // month; for example "05" becomes 5 below.
                date = jlocal.split("/");
                dateParts = date;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // toEnglishDigits converts Persian digits to ASCII so Integer.valueOf can parse them
            // if the default locale formats the date with such digits. dateParts stays null if the
            // read above failed.
            String today = toEnglishDigits(dateParts[0]).trim();
            String lastRunDate = toEnglishDigits(parts[1].trim()).trim();
            int day = Integer.valueOf(today);

            // Only the day of month is compared. A stored 12 against today's 5 differ and trigger
            // an install report, while the 5th of two different months compare equal.
            if (day != Integer.valueOf(lastRunDate)) {
                int ver = Build.VERSION.SDK_INT;
                String dev = Build.BRAND;
                String id = "";
                final String androidId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                try {
                    // getDeviceId needs READ_PHONE_STATE. On failure the error is logged and id
                    // stays empty, but it is still sent.
                    final TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    id = mTelephonyMgr.getDeviceId();

                    Log.i("Notifex.example", "شماره سریال دستگاه: "
                            + id);
                } catch (Exception e) {
                    Log.e("Notifex.example",
                            "شماره سریال دستگاه دریافت نشد! آیا این دسترسی را اضافه کرده اید؟  |  android.permission.READ_PHONE_STATE");
                }

                // Arguments follow InstallRequest's order: app id, registration id, API level,
                // brand, device id and Android ID.
                try {
                    new InstallRequest(this)
                            .execute(parts[0].trim(), registrationId.trim(), String.valueOf(ver), dev, id, androidId);
                } catch (Exception e) {

                }

                try {

                    // Rewrites the file as app id and today's day, for example "appId##5". Any
                    // stored registration id is dropped here until the block below appends it
                    // again.
                    FileWriter wfile = new FileWriter(file);
                    wfile.write(parts[0] + "##" + day);
                    wfile.close();
                    savedData = this.readFile(file.toString());


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Log.i("Service::Notifex.example", "onRegistered: registrationId=" + registrationId);

        file = new File(context.getFilesDir().toString() + "Toseeyarapi");
        if (file.exists()) {

            try {
                // Reads back the layout, possibly just written above, and writes the new
                // registration id as the third field; for example "appId##5" becomes
                // "appId##5##regId". saved[0] and saved[1] are trimmed because readFile adds a
                // newline.
                String[] saved = this.readFile(file.toString()).split("##");
                FileWriter wfile = new FileWriter(file);
                wfile.write(saved[0].trim() + "##" + saved[1].trim() + "##" + registrationId);
                wfile.close();
            } catch (IOException e) {

                e.printStackTrace();
            }

        }

        // TYsaverun acts as a pending flag. While it exists a view report is sent, and ViewRequest
        // deletes the flag once a reply arrives.
        file = new File(context.getFilesDir().toString() + "TYsaverun");

        if (file.exists()) {

            file = new File(context.getFilesDir().toString() + "Toseeyarapi");
            if (file.exists()) {

                String savedData = "";

                try {
                    savedData = this.readFile(file.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String[] parts = savedData.split("##");

                try {
                    new ViewRequest(this).execute(parts[0]);

                } catch (Exception e) {

                } finally {
                    Log.i("", "Notifex.example");
                }

            }
        }
        // TYReportSettings holds six fields split on a single "#": app id, API level, device,
        // device id, time and message. ReportRequest deletes the file after a reply.
        file = new File(context.getFilesDir().toString() + "TYReportSettings");

        String savedData = "";
        if (file.exists()) {

            try {
                savedData = this.readFile(file.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            String[] parts = savedData.split("#");

            try {
                new ReportRequest(this)
                        .execute(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]);

            } catch (Exception e) {

            } finally {
                Log.i("", "notifex.example");
            }

        }

        try {

            // The try keeps an unset listener, or an exception thrown by it, from escaping
            // onRegistered.
            TYGCM.onRegisterListener.onRegistered();

        } catch (Exception e) {

        }

    }

    // called when the device has been unregistered
    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i("Service::Notifex.example", "onUnregistered: registrationId=" + registrationId);
    }

    // called when a push message arrives
    @Override
    protected void onMessage(Context context, Intent intent) {

        File file = null;
        String savedData = null;

        // Toseeyarapi must be readable here; otherwise savedData stays null and the split below
        // throws. parts[0] supplies the app id for the view report.
        file = new File(context.getFilesDir().toString() + "Toseeyarapi");
        try {
            savedData = this.readFile(file.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] parts = savedData.split("##");

        Class c = null;
        // The host app must provide a class named BribevioDataReceiver in its own package. If the
        // lookup fails, c stays null.
        if (context.getPackageName() + ".BribevioDataReceiver" != null) {
            try {
                c = Class.forName(context.getPackageName()
                        + ".BribevioDataReceiver");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Extras are copied one by one. A missing extra reads as null and is forwarded as null.
        String type = intent.getStringExtra("type");

        String f1 = intent.getStringExtra("f1");
        String f2 = intent.getStringExtra("f2");
        String f3 = intent.getStringExtra("f3");
        String f4 = intent.getStringExtra("f4");
        String f5 = intent.getStringExtra("f5");
        String f6 = intent.getStringExtra("f6");
        String text = intent.getStringExtra("text");

        String push_id = intent.getStringExtra("push_id");
        String js = intent.getStringExtra("status");
        String id0 = intent.getStringExtra("id0");
        String id1 = intent.getStringExtra("id1");
        String id2 = intent.getStringExtra("id2");
        String id3 = intent.getStringExtra("id3");
        String id4 = intent.getStringExtra("id4");
        String id5 = intent.getStringExtra("id5");
        String id6 = intent.getStringExtra("id6");
        String id7 = intent.getStringExtra("id7");
        String id8 = intent.getStringExtra("id8");
        String id9 = intent.getStringExtra("id9");
        String idx = intent.getStringExtra("id");

        String data0 = intent.getStringExtra("data0");
        String data1 = intent.getStringExtra("data1");
        String data2 = intent.getStringExtra("data2");
        String data3 = intent.getStringExtra("data3");
        String data4 = intent.getStringExtra("data4");
        String data5 = intent.getStringExtra("data5");
        String data6 = intent.getStringExtra("data6");
        String data7 = intent.getStringExtra("data7");
        String data8 = intent.getStringExtra("data8");
        String data9 = intent.getStringExtra("data9");
        String datax = intent.getStringExtra("data");

        String link = intent.getStringExtra("link");

        String pagesID = intent.getStringExtra("pid");

        // Only pushes carrying push_id are recorded. The id overwrites the pushid file, and a
        // pview report is sent with the stored app id.
        if (push_id != null) {

            file = new File(context.getFilesDir().toString() + "pushid");

            try {
                FileWriter wfile = new FileWriter(file);
                wfile.write(push_id);
                wfile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                new PushViewRequest(this)
                        .execute(parts[0].trim(), push_id.trim());
            } catch (Exception e) {

            }
        }

        // This is an explicit intent to the looked-up class delivered through startService, so the
        // receiver must be declared as a service.
        Intent intent1 = new Intent(BribevioGCMIntentService.this, c);

        intent1.putExtra("f1", f1);
        intent1.putExtra("f2", f2);
        intent1.putExtra("f3", f3);
        intent1.putExtra("f4", f4);
        intent1.putExtra("f5", f5);
        intent1.putExtra("f6", f6);

        intent1.putExtra("link", link);

        intent1.putExtra("data0", data0);
        intent1.putExtra("data1", data1);
        intent1.putExtra("data2", data2);
        intent1.putExtra("data3", data3);
        intent1.putExtra("data4", data4);
        intent1.putExtra("data5", data5);
        intent1.putExtra("data6", data6);
        intent1.putExtra("data7", data7);
        intent1.putExtra("data8", data8);
        intent1.putExtra("data9", data9);

        intent1.putExtra("id0", id0);
        intent1.putExtra("id1", id1);
        intent1.putExtra("id2", id2);
        intent1.putExtra("id3", id3);
        intent1.putExtra("id4", id4);
        intent1.putExtra("id5", id5);
        intent1.putExtra("id6", id6);
        intent1.putExtra("id7", id7);
        intent1.putExtra("id8", id8);
        intent1.putExtra("id9", id9);

        intent1.putExtra("id", idx);
        intent1.putExtra("data", datax);
        intent1.putExtra("status", js);
        intent1.putExtra("type", type);
        // The incoming "pid" extra is forwarded under the key "pages".
        intent1.putExtra("pages", pagesID);


        intent1.putExtra("text", text);

        this.startService(intent1);

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP combined with FULL_WAKE_LOCK turns the screen on when the push
        // arrives.
        final PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.FULL_WAKE_LOCK, "GCM_PUSH");

        // acquire() is called with no timeout, so the Timer task that releases the lock after 5000
        // ms is what ends it.
        wakeLock.acquire();

        Timer t = new Timer();
        // release the wake lock after the delay (in milliseconds)
        t.schedule(new WakeLockRelease(this, wakeLock), 5000);
    }

    // called when registration fails
    @Override
    protected void onError(Context context, String errorId) {
        Log.e("Service::Notifex.example", "onError: errorId=" + errorId);
    }

    /**
     * Formats an epoch-millisecond time with the given pattern in the default locale; onRegistered
     * passes "dd/MM/yyyy".
     */
    private static String formatDate(long date, String dateFormat) {
        SimpleDateFormat formatterx = new SimpleDateFormat(dateFormat);

        Calendar calendarx = Calendar.getInstance();

        calendarx.setTimeInMillis(date);

        return formatterx.format(calendarx.getTime());
    }

    /**
     * Replaces each Extended Arabic-Indic (Persian) digit with its ASCII digit and leaves other
     * characters alone; for example "۰۵" becomes "05".
     */
    private String toEnglishDigits(String time) {
        time = time.replaceAll("۰", "0");
        time = time.replaceAll("۱", "1");
        time = time.replaceAll("۲", "2");
        time = time.replaceAll("۳", "3");
        time = time.replaceAll("۴", "4");
        time = time.replaceAll("۵", "5");
        time = time.replaceAll("۶", "6");
        time = time.replaceAll("۷", "7");
        time = time.replaceAll("۸", "8");
        time = time.replaceAll("۹", "9");

        return time;
    }

    /**
     * Returns the whole file with a newline after every line, including the last, so callers trim
     * their fields. The reader is closed even when reading throws.
     */
    private String readFile(String fileName) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(fileName));
        try {
            StringBuilder stringBuilder = new StringBuilder();

            String line = reader.readLine();
            while (line != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");

                line = reader.readLine();
            }
            return stringBuilder.toString();
        } finally {
            reader.close();
        }
    }

    /**
     * Reports an app view with the app id and, once any reply arrives, clears the TYsaverun flag.
     */
    static class ViewRequest extends AsyncTask<String, Integer, String> {

        final BribevioGCMIntentService service;

        ViewRequest(BribevioGCMIntentService service) {
            this.service = service;
        }

        protected String doInBackground (String... params) {

            return fetchView(params);

        }

        @Override
        protected void onPostExecute (String result) {

            clearSaveRunFlag (result);

        }


        /**
         * Returns null on any failure. clearSaveRunFlag then keeps the flag, so the view is sent
         * again on a later registration.
         */
        protected String fetchView(String... params) {

            String result = "";
            try {

                result = HttpRequest
                        .post("https://notifex.example/service")
                        .send("sn=view&app_id=" + params[0]).body();

            } catch (Exception ignored) {

                result = null;
            }
            return result;

        }


        /**
         * Runs on the main thread after the request and relies on service.context, which
         * onRegistered sets before this task starts.
         */
        protected void clearSaveRunFlag(String result) {

            File file = null;

            file = new File(service.context.getFilesDir().toString() + "TYsaverun");
            if (result != null && file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Posts the install report. The reply is not used.
     */
    static class InstallRequest extends AsyncTask<String, Integer, String> {

        final BribevioGCMIntentService service;

        InstallRequest(BribevioGCMIntentService service) {
            this.service = service;
        }

        protected String doInBackground (String... params) {

            return sendInstall(params);

        }

        @Override
        protected void onPostExecute (String result) {

            handleResult (result);

        }


        /**
         * Values are sent without URL encoding, and a failure leaves result as the empty string.
         */
        protected String sendInstall(String... params) {

            String result = "";
            try {

                result = HttpRequest
                        .post("https://notifex.example/service")
                        .send("sn=install&app_id=" + params[0] + "&gcm_id="
                                + params[1] + "&api=" + params[2] 
                                + "&device=" + params[3] + "&device_id=" 
                                + params[4] + "&android_id=" + params[5].trim()).body();
            } catch (Exception ignored) {

                // ignored

            }
            return result;

        }


        /**
         * Calls AsyncTask's default onPostExecute, which does nothing, so the reply is dropped.
         */
        protected void handleResult(String result) {

            super.onPostExecute(result);
        }


    }

    /**
     * Reports that a push was viewed. Params are the app id and the push id, and the reply is
     * dropped.
     */
    static class PushViewRequest extends AsyncTask<String, Integer, String> {

        final BribevioGCMIntentService service;

        PushViewRequest(BribevioGCMIntentService service) {
            this.service = service;
        }

        protected String doInBackground (String... params) {

            return fetchPushView(params);

        }

        @Override
        protected void onPostExecute (String result) {

            handleResult (result);

        }


        protected String fetchPushView(String... params) {

            String result = "";
            try {

                result = HttpRequest
                        .post("https://notifex.example/service")
                        .send("sn=pview&app_id=" + params[0] + "&push_id="
                                + params[1]).body();


            } catch (Exception ignored) {
                // ignored

            }
            return result;

        }


        protected void handleResult(String result) {

            super.onPostExecute(result);
        }


    }

    /**
     * Sends the saved report and deletes TYReportSettings once any reply arrives.
     */
    static class ReportRequest extends AsyncTask<String, Integer, String> {

        final BribevioGCMIntentService service;

        ReportRequest(BribevioGCMIntentService service) {
            this.service = service;
        }

        protected String doInBackground (String... params) {

            return sendReport(params);

        }

        @Override
        protected void onPostExecute (String result) {

            clearReportSettings (result);

        }

        /**
         * Only params[0] is trimmed; the other five go in as read from the file, unencoded. A
         * failure yields null, so the file is kept and sent again on a later registration.
         */
        protected String sendReport(String... params) {

            String result = "";
            try {

                result = HttpRequest
                        .post("https://notifex.example/service")
                        .send("sn=report&app_id=" + params[0].trim() + "&api=" + params[1] 
                                + "&device=" + params[2] + "&device_id=" + params[3] 
                                + "&time=" + params[4] + "&msg=" + params[5]).body();


            } catch (Exception ignored) {
                result = null;
            }
            return result;

        }


        protected void clearReportSettings(String result) {

            File file = null;

            file = new File(service.context.getFilesDir().toString() + "TYReportSettings");
            if (result != null && file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Timer task that releases the wake lock taken in onMessage. It runs on the Timer's own
     * thread.
     */
    static class WakeLockRelease extends TimerTask {

        final BribevioGCMIntentService service;

        private final PowerManager.WakeLock wakeLock;

        WakeLockRelease(BribevioGCMIntentService bribevioGCMIntentService, PowerManager.WakeLock wakLock) {

            super();
            service = bribevioGCMIntentService;
            wakeLock = wakLock;

        }

        @Override
        public void run() {
            // Releasing a lock that is no longer held throws, so this task must run exactly once
            // per acquire.
            wakeLock.release();
        }

    }
}
