/*
 * Shows the feedback form and hands the send, close and privacy-link taps to three separate
 * listeners, each of which is given this activity.
 */
package com.nordavia.biochemistrydictionary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FeedbackCloseListener;
import app.listeners.FeedbackSubmitListener;
import app.listeners.PrivacyOpenListener;
import databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends AppCompatActivity {
    public ActivityFeedbackBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up its views in this root, so the layout must contain every id that
        // the binding reads.
        binding = new ActivityFeedbackBinding(getLayoutInflater().inflate(R.layout.activity_feedback, null, false));
        setContentView(binding.root);

        binding.sendButton.setOnClickListener(new FeedbackSubmitListener(this));
        binding.closeButton.setOnClickListener(new FeedbackCloseListener(this));
        binding.privacyLink.setOnClickListener(new PrivacyOpenListener(this));
    }
}
