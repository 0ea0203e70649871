package app.core;

/**
 * Companion of ScanCategory (ScanCategory.Companion); callers use none of its members.
 */
public final class ScanCategoryCompanion {
}
