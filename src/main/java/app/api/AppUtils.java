/*
 * Static helpers for the API layer: the base URL and a connectivity flag read by other classes, a
 * SHA-1 fingerprint of the app's signing certificate formatted by bytesToHex, and package lookups
 * that tell whether the Play Store and YouTube apps are present. The signature helper feeds each
 * step's result into the next, from package info to certificate to digest to hex text.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AppUtils {

    public static String baseUrl = "https://api.videoapps.example/youtubeapps/api/dance/";

    /**
     * Defaults to false; the adapters check it in their constructors, so an interstitial is
     * requested only when it is already true at that moment.
     */
    public static boolean isConnected = false;

    /**
     * Retrieve the sha1 hex of app's SHA signing certificate
     * eg. 1A:7C:06:CE:EC:B3:EB
     */
    public static String getSignatureHash(final Context context) {

        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // GET_SIGNATURES makes PackageInfo.signatures populated; only the first entry is hashed
        // below.
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(packageName, flags);

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;

        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e1) {
            e1.printStackTrace();
        }

        X509Certificate c = null;

        try {
            // Parses the raw signature bytes as an X.509 certificate so that its encoded form can
            // be digested.
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        String hexString = null;

        try {

            // The SHA-1 is taken over the whole encoded certificate; if digesting or encoding
            // throws, the exception is printed and null is returned.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = AppUtils.bytesToHex(publicKey);

        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return hexString;
    }

    /**
     * Converts array of bytes into its corresponding hex value
     */
    public static String bytesToHex(byte[] data) {

        StringBuilder hexadecimal = new StringBuilder(data.length * 2);

        for (int i = 0; i < data.length; i++) {

            // Integer.toHexString sign-extends negative bytes, e.g. -1 gives ffffffff, so longer
            // strings are cut to their last two digits (FF), and single digits, such as a for 10,
            // are padded to 0A.
            String hexString = Integer.toHexString(data[i]);
            int length = hexString.length();
            if (length == 1)
                hexString = "0" + hexString;
            if (length > 2)
                hexString = hexString.substring(length - 2, length);

            hexadecimal.append(hexString.toUpperCase());
            // A colon follows every byte but the last, so {10, -1} becomes 0A:FF and an empty
            // array gives an empty string.
            if (i < data.length - 1)
                hexadecimal.append(":");

        }

        return hexadecimal.toString();
    }

    /**
     * Check app market installed or not
     *
     * @return Boolean
     */
    public static boolean isMarketInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        boolean installed = true;
        try {
            // Looks up the Play Store package; a missing package, or a label that is null or
            // exactly Market, counts as not installed.
            PackageInfo info = manager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
            String label = (String) info.applicationInfo.loadLabel(manager);
            if ((label == null) || label.equals("Market")) {
                installed = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * Check youtube app installed or not
     *
     * @return Boolean
     */
    public static boolean isYoutubeInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        boolean installed = true;
        try {
            // A missing YouTube package or a null label counts as not installed; any other label
            // counts as installed.
            PackageInfo info = manager.getPackageInfo("com.google.android.youtube", PackageManager.GET_ACTIVITIES);
            String label = (String) info.applicationInfo.loadLabel(manager);
            if ((label == null)) {
                installed = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

}
