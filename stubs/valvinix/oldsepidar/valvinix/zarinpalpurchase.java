// Stand-in for the ZarinpalPurchase class module (Zarinpal payment gateway). The gateway is not rebuilt:
// every payment request answers unpaid (Status -1, no gateway intent) and every verification of a
// gateway callback answers IsPaymentSuccess = False; the results arrive as the module's
// <prefix>_ResultPaymentRequest / <prefix>_ResultVerificationPayment subs, as from a real gateway.
package valvinix.oldsepidar.valvinix;

import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;

public class zarinpalpurchase {
    private BA ba;
    private String prefix;
    private Object module;

    public static class _zpaymentrequest {
        public long Amount;
        public String MerchantID, Description, Email, Mobile, CallbackURL;

        public void Initialize() {
            Amount = 0;
            MerchantID = Description = Email = Mobile = CallbackURL = "";
        }
    }

    public static class _resultpaymentrequest {
        public int Status;
        public IntentWrapper Intent = new IntentWrapper();
    }

    public static class _resultverificationpayment {
        public boolean IsPaymentSuccess;
        public String RefId = "0";
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public String _initialize(BA ba, String eventPrefix, Object module) {
        this.ba = ba;
        this.prefix = eventPrefix;
        this.module = module;
        return "";
    }

    /** Always refused: Status -1 and an uninitialized Intent (no gateway to open). */
    public String _requestpayment(_zpaymentrequest request) {
        _resultpaymentrequest r = new _resultpaymentrequest();
        r.Status = -1;
        Common.CallSubDelayedFrom(this, ba, module, prefix + "_ResultPaymentRequest", r);
        return "";
    }

    /**
     * Only an intent that comes back from the gateway (its data carries an Authority parameter) gets an
     * answer, and that answer is unpaid; any other starting intent is ignored.
     */
    public String _verificationpayment(IntentWrapper startingIntent) {
        Intent i = startingIntent == null ? null : startingIntent.getObject();
        Uri data = i == null ? null : i.getData();
        if (data == null || data.isOpaque() || data.getQueryParameter("Authority") == null) return "";
        Common.CallSubDelayedFrom(this, ba, module, prefix + "_ResultVerificationPayment", new _resultverificationpayment());
        return "";
    }
}
