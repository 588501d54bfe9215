// Stand-in for the WhatsApp helper library (com.whatsapp.Whatssapp): checks with PackageManager whether
// WhatsApp (package com.whatsapp) is installed, opens a chat with a number in it, or opens its store page.
package com.whatsapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Whatssapp {
    private static final String PACKAGE = "com.whatsapp";

    public boolean isInstalled(BA ba) {
        try {
            ba.context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** number: international digits, with or without a leading + (e.g. "98912..."). */
    public void OpenChatWithNumber(BA ba, String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + digits));
        i.setPackage(PACKAGE);
        start(ba.context, i);
    }

    public void launchMarket(BA ba) {
        try {
            start(ba.context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE)));
        } catch (ActivityNotFoundException e) {
            start(ba.context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE)));
        }
    }

    private static void start(Context c, Intent i) {
        if (!(c instanceof android.app.Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }
}
