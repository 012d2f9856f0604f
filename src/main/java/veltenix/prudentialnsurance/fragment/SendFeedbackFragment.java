/*
 * Shows a full-width dialog with no title bar, holding name, email, phone and message boxes. Once
 * all four boxes hold text, the dialog closes itself and opens a system chooser for an email app
 * with a prefilled message. The title is turned off in onCreateView before the layout is inflated,
 * the boxes and button are bound in onViewCreated, and onStart sizes the window. The submit
 * handler runs areAllInputsValid, which copies the box texts into fields that sendEmail later
 * reads, so sending depends on that check having run first. One instance is shared through a
 * static field that onDestroy clears.
 */
package veltenix.prudentialnsurance.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import veltenix.prudentialnsurance.R;

public class SendFeedbackFragment extends DialogFragment {
    private final String TAG = SendFeedbackFragment.class.getSimpleName();
    /**
     * Held across calls to getInstance; it is set there and reset to null in onDestroy only by the
     * instance it points to.
     */
    private static SendFeedbackFragment fragment;
    private EditText edName, edEmail, edPhoneNumber, edMessage;
    private Button buttonSubmit;
    /**
     * Filled by areAllInputsValid on each submit and read by sendEmail to build the message body.
     */
    private String name, userEmail, phoneNumber, message;

    /**
     * Returns one shared instance. It is created on the first call, and every later call returns
     * that same object until it is destroyed with its activity or on dismissal.
     */
    public static SendFeedbackFragment getInstance(){
        if(fragment==null)
        {
            fragment = new SendFeedbackFragment();
            return fragment;
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next getInstance builds a fresh dialog for whichever activity shows it.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Runs after super.onStart, when the dialog exists: width fills the screen and height
            // fits the content. getDialog is null when the fragment is not shown as a dialog, and
            // then this step is skipped.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must be called before content is added to the window, so the title bar is
        // removed here, before the layout is inflated and attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_send_feedback,container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViewElements(view);
    }

    private void initializeViewElements(View rootView) {
        edName = (EditText) rootView.findViewById(R.id.edName);
        edEmail = (EditText) rootView.findViewById(R.id.edEmail);
        edPhoneNumber = (EditText) rootView.findViewById(R.id.edPhone);
        edMessage = (EditText) rootView.findViewById(R.id.edMessage);
        buttonSubmit = (Button) rootView.findViewById(R.id.button_ok);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(areAllInputsValid()){
                    // The box values were already copied into fields, so the message can still be
                    // built after the dialog is asked to close.
                    dismiss();
                    sendEmail();
                }
            }
        });
        Log.d(TAG,"Initialize View");
    }

    private boolean areAllInputsValid() {
        name = edName.getText().toString();
        userEmail = edEmail.getText().toString();
        phoneNumber = edPhoneNumber.getText().toString();
        message = edMessage.getText().toString();
        // Boxes are checked in screen order, and the first empty one gets the error and ends the
        // check. For example, a filled name with an empty email marks only the email box. Only
        // emptiness is tested, not the format of the email or phone number.
        if(TextUtils.isEmpty(name)){
            edName.setError(getString(R.string.error_empty));
            return false;
        }else if(TextUtils.isEmpty(userEmail)){
            edEmail.setError(getString(R.string.error_empty));
            return false;
        }else if(TextUtils.isEmpty(phoneNumber)){
            edPhoneNumber.setError(getString(R.string.error_empty));
            return false;
        }else if(TextUtils.isEmpty(message)){
            edMessage.setError(getString(R.string.error_empty));
            return false;
        }
        return true;
    }

    protected void sendEmail() {
        String[] TO = {"feedback@insurer.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:feedback@insurer.example"));
        // The message/rfc822 type steers the chooser toward email apps; the recipient travels in
        // EXTRA_EMAIL.
        emailIntent.setType("message/rfc822");
        // Each line is a label, two spaces and the value, ending in the platform line separator,
        // e.g. "Name:  Ann". The order is name, mobile number, email, then message.
        String emailBody = "Name: "+" "+ name+System.getProperty("line.separator") + "Mobile Number: "+" "+phoneNumber+System.getProperty("line.separator") +"Email: "+" "+userEmail+System.getProperty("line.separator")+"Inquiry/Feedback: "+" "+message+System.getProperty("line.separator");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Inquiry/Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

        try {
            // If no installed app can take the intent, the ActivityNotFoundException is caught and
            // a long toast is shown instead.
            startActivity(Intent.createChooser(emailIntent, "Choose an userEmail client from..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "No userEmail client installed.",Toast.LENGTH_LONG).show();
        }
    }
}
