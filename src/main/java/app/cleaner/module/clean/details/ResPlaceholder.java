/*
 * An empty final class with no fields and no methods, only Java's implicit constructor.
 */
package app.cleaner.module.clean.details;

public final class ResPlaceholder {
}
