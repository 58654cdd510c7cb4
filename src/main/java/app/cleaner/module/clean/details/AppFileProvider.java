/*
 * Subclasses the AndroidX FileProvider without changes, giving the app its own provider class.
 */
package app.cleaner.module.clean.details;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
