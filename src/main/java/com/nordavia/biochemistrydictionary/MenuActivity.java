/*
 * Shows the menu screen. Close goes to a separate listener that is given this activity, and the
 * feedback and privacy buttons each start their own screen on top of this one.
 */
package com.nordavia.biochemistrydictionary;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MenuCloseListener;
import databinding.ActivityMenuBinding;

public class MenuActivity extends AppCompatActivity {
    public ActivityMenuBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as the content; the binding's lookups all run in
        // this root.
        binding = new ActivityMenuBinding(getLayoutInflater().inflate(R.layout.activity_menu, null, false));
        setContentView(binding.root);

        binding.closeButton.setOnClickListener(new MenuCloseListener(this));
        binding.feedbackButton.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
        binding.privacyButton.setOnClickListener(v -> startActivity(new Intent(this, PrivacyActivity.class)));
    }
}
