package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/** What generated binding code does for the clean pages: shows a view-model field now and on each change. */
final class CleanBindings {
    private CleanBindings() {
    }

    static void text(ObservableField<String> field, TextView view) {
        view.setText(field.get());
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                view.setText(field.get());
            }
        });
    }

    static void visibility(ObservableInt field, View view) {
        view.setVisibility(field.get());
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                view.setVisibility(field.get());
            }
        });
    }
}
