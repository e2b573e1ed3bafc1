/*
 * Stand-in for the outside library org.focuser.sendmelogs, which no package registry serves: a
 * small working replacement with only the members this app calls. collect() reads the device log
 * with `logcat -d`; sendLog() hands the kept lines to an e-mail app.
 */
package org.focuser.sendmelogs;

import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LogCollector {
    private final Context context;
    private final List<String> lines = new ArrayList<String>();

    public LogCollector(Context context) {
        this.context = context;
    }

    /**
     * Reads the device log and keeps its lines.
     *
     * @return true if the log could be read; off a device no log is kept
     */
    public boolean collect() {
        lines.clear();
        try {
            Process process = Runtime.getRuntime().exec(new String[] {"logcat", "-d"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * Starts an e-mail to the address, with the preamble followed by the kept log lines.
     */
    public void sendLog(String address, String subject, String preamble) {
        StringBuilder body = new StringBuilder(preamble);
        for (String line : lines) {
            body.append('\n').append(line);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        context.startActivity(intent);
    }
}
