/*
 * Gives the hand-written bindings one-way sync from observable view model fields to views. Each
 * method writes the current value, then adds a callback that writes it again after every change.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * What the generated binding code did for the hand-written bindings: shows a view model's
 * observable field on a view now and again after every change.
 */
public final class BindingSync {
    /**
     * The class has only static helpers and is never instantiated.
     */
    private BindingSync() {
    }

    public static void text(ObservableField<String> field, TextView view) {
        view.setText(field.get());
        // The callback re-reads field.get() instead of using the sender. Nothing here removes the
        // callback, so every call adds one more listener to the field.
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                view.setText(field.get());
            }
        });
    }

    public static void visibility(ObservableInt field, View view) {
        // The int goes straight to setVisibility, so the field must hold View.VISIBLE, INVISIBLE
        // or GONE.
        view.setVisibility(field.get());
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                view.setVisibility(field.get());
            }
        });
    }

    public static void progress(ObservableInt field, ProgressBar view) {
        view.setProgress(field.get());
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                view.setProgress(field.get());
            }
        });
    }
}
