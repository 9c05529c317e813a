/*
 * Shows the privacy screen and passes this activity to the listener on its close button; the
 * screen keeps no state beyond its binding.
 */
package com.nordavia.biochemistrydictionary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrivacyCloseListener;
import databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends AppCompatActivity {
    public ActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityPrivacyBinding(getLayoutInflater().inflate(R.layout.activity_privacy, null, false));
        setContentView(binding.root);

        binding.closeButton.setOnClickListener(new PrivacyCloseListener(this));
    }
}
