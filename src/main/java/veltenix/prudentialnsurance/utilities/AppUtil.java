/*
 * Gathers static helpers: a number check for calculator input, a connectivity check, and readers
 * for the app's version code and name. It also has two modal dialogs that show a premium
 * breakdown, and a wrapper that puts HTML text inside a page styled with a bundled font. The class
 * keeps no state between calls, so the methods can be called in any order. The dialog methods only
 * display the strings they receive, and the caller works out every sum, VAT and total.
 */
package veltenix.prudentialnsurance.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import veltenix.prudentialnsurance.R;

/**
 *Class Utility for various purposes.
 * 1. Check internet connection
 * 2. Fetch version code and version name of application
 * 3. Shows premium value and vat value details
 * 4. Font style for description in hybrid views
 */
public class AppUtil {

    /**
     * True when the text is a number that Double.parseDouble reads. The calculators treat any
     * other text, such as an empty field or a lone decimal point, as a missing value.
     */
    public static boolean isNumber(String text) {
        // Double.parseDouble trims surrounding spaces and accepts forms such as "1e3" and "NaN",
        // so these also count as numbers. A null argument throws NullPointerException, which is
        // not caught here.
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns true when a network named WIFI or MOBILE reports connected, compared without regard
     * to case. Other network types are never counted.
     * Any exception while reading the list leaves the flags found so far, so the result is false
     * if none had been set.
     */
    public static boolean isInternetConnectionAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Two flags are kept instead of returning early, so the loop visits every listed network
        // unless an exception stops it.
        boolean wifi = false;
        boolean gprs = false;
        try {
            for (NetworkInfo netinfo : connMgr.getAllNetworkInfo()) {
                if (netinfo.getTypeName().equalsIgnoreCase("WIFI"))
                    if (netinfo.isConnected())
                        wifi = true;
                if (netinfo.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (netinfo.isConnected())
                        gprs = true;

            }

        } catch (Exception e) {
            e.getStackTrace();
        }
        return wifi || gprs;
    }
    /**
     * Reads versionCode from the package info for this app's own package name. A
     * NameNotFoundException becomes an unchecked RuntimeException, so callers need no try block,
     * but the failure propagates unless they catch it.
     */
    public static int getAppVersion(Context context) throws RuntimeException {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
            throw new RuntimeException("Could not get package name");
        }
    }
    /**
     * Does the same lookup as getAppVersion but returns versionName, the display string, and
     * throws the same RuntimeException on failure.
     */
    public static String getAppVersionName(Context context) throws RuntimeException {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
            throw new RuntimeException("Could not get package name");
        }
    }
    /**
     * Shows a dialog with no title bar, built from the premium calculation layout. Each text view
     * gets a label before the caller's string, and amounts are prefixed with NPR. Values are
     * inserted as given, so a null argument shows as the text null. The stamp charge comes from a
     * string resource, not from a parameter.
     */
    public static void showTotalPremiumCalculation(Context context, String tittle, String normalPremium,
                                                   String thirdPartyPremium, String totalPremium, String subtotal, String vatAmount, String totalAmount) {
        // dialog is final so that the anonymous click listener below can reach it and dismiss it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, because window features cannot be
        // requested once content is set. The findViewById calls below search only this layout.
        dialog.setContentView(R.layout.custom_premium_calculation_dialog_layout);

        TextView textTitle = (TextView) dialog.findViewById(R.id.textCalculationTittle);
        textTitle.setText("Result for " + tittle);

        TextView txtTotal = (TextView) dialog.findViewById(R.id.textTotalCalculation);
        txtTotal.setText("Total Amount = NPR." + totalAmount);

        TextView textStamp = (TextView) dialog.findViewById(R.id.txtStamp);
        textStamp.setText("Stamp = " + context.getResources().getText(R.string.charge_stamp));

        TextView textNormalPremium = (TextView) dialog.findViewById(R.id.txtNormalPremium);
        textNormalPremium.setText("Normal Premium = NPR." + normalPremium);

        TextView txtThirdParty = (TextView) dialog.findViewById(R.id.txtThirdParty);
        txtThirdParty.setText("Third Party Premium = NPR." + thirdPartyPremium);

        TextView txtTotalPremium = (TextView) dialog.findViewById(R.id.txtTotalPremium);
        txtTotalPremium.setText("Total Premium = NPR." + totalPremium);

        TextView txtsubTotal = (TextView) dialog.findViewById(R.id.txtsubTotal);
        txtsubTotal.setText("Sub Total = NPR." + subtotal);

        TextView txtVatAmount = (TextView) dialog.findViewById(R.id.txtVatAmount);
        txtVatAmount.setText("VAT = NPR." + vatAmount);


        Button dialogButton = (Button) dialog.findViewById(R.id.buttonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Follows the same pattern as showTotalPremiumCalculation but uses the third-party layout. Its
     * rows show the premium based on CC, the pax premium and the pool premium in place of the
     * normal, third-party and total premium.
     */
    public static void showThirdPartyPremiumCalculation(Context context, String tittle, String premiumBasedOnCC,
                                                        String paxPremium, String poolPremium, String subtotal, String vatAmount, String totalAmount) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_third_party_premium_calculation_dialog_layout);

        TextView textTitle = (TextView) dialog.findViewById(R.id.textCalculationTittle);
        textTitle.setText("Result for " + tittle);

        TextView txtTotal = (TextView) dialog.findViewById(R.id.textTotalCalculation);
        txtTotal.setText("Total Amount = NPR." + totalAmount);

        TextView textStamp = (TextView) dialog.findViewById(R.id.txtStamp);
        textStamp.setText("Stamp = " + context.getResources().getText(R.string.charge_stamp));

        TextView textNormalPremium = (TextView) dialog.findViewById(R.id.txtNormalPremium);
        // The view id txtNormalPremium is reused here to show the CC-based premium, so the
        // third-party layout must define a view with that id.
        textNormalPremium.setText("Premium Based on CC= NPR." + premiumBasedOnCC);

        TextView txtPaxPremium = (TextView) dialog.findViewById(R.id.PaxPremium);
        txtPaxPremium.setText("Pax Premium = NPR." + paxPremium);

        TextView txtPoolPremium=(TextView) dialog.findViewById(R.id.txtPoolPremium);
        txtPoolPremium.setText("Pool Premium = NPR." + poolPremium);

        TextView txtsubTotal = (TextView) dialog.findViewById(R.id.txtsubTotal);
        txtsubTotal.setText("Sub Total = NPR." + subtotal);

        TextView txtVatAmount = (TextView) dialog.findViewById(R.id.txtVatAmount);
        txtVatAmount.setText("VAT = NPR." + vatAmount);


        Button dialogButton = (Button) dialog.findViewById(R.id.buttonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnOpenPolicy=(Button)dialog.findViewById(R.id.buttonOpenPolicy);

        dialog.show();
    }

    public static String getFontStyle(String descripitnDetail) {

        StringBuilder stylizedAboutDetail = new StringBuilder();
        stylizedAboutDetail.append("<html><head><style type=\"text/css\">@font-face{")
                .append(" font-family: \"Roboto\";");
        stylizedAboutDetail.append("src: url('file:///android_asset/fonts/Roboto-Light.ttf');}body {font-family: \"")
                .append("Roboto")
                .append("\";")

                .append("line-height: \"normal\";}")

                .append("</style></head>")
                .append("<body>")
                .append(descripitnDetail)
                .append("</body></html>");


        return stylizedAboutDetail.toString();

    }
}
