package com.braratra.swapp.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that HomeActivity's Enter button opens.
 */
public class MainActivity extends AppCompatActivity {
}
