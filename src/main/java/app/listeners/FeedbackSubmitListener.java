/*
 * Click listener for the feedback form that checks name, email and message in that order and stops
 * at the first failure with an inline error. When all three pass, it hands a prefilled email to a
 * system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.nordavia.biochemistrydictionary.FeedbackActivity;

import java.util.regex.Pattern;

public class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = ((EditText) activity.binding.nameInput).getText().toString();
        String emailAddress = activity.binding.emailInput.getText().toString();
        String message = ((EditText) activity.binding.messageInput).getText().toString();

        // Only the first failing field is flagged; for example, an empty name together with a bad
        // email marks just the name.
        if (TextUtils.isEmpty(name)) {
            ((EditText) activity.binding.nameInput).setError("Enter your name");
            ((EditText) activity.binding.nameInput).requestFocus();
        } else if (!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                .matcher(emailAddress).matches()) {
            activity.binding.emailInput.setError("Invalid email");
        } else if (TextUtils.isEmpty(message)) {
            ((EditText) activity.binding.messageInput).setError("Enter your feedback");
            ((EditText) activity.binding.messageInput).requestFocus();
        } else {
            // The send intent carries a single fixed recipient, a subject and a body built from
            // all three fields, and the chooser lets the user pick the mail app.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "contact@mail.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from BMI Calculator");
            intent.putExtra(Intent.EXTRA_TEXT, "Name: " + name + "\nEmail Address: " + emailAddress + "\nMessage: \n" + message);
            activity.startActivity(Intent.createChooser(intent, "Send mail using..."));
        }
    }
}
