package app.core;

public abstract class ReportHelper {
    public static final ReportBuilder HELPER = new ReportBuilder();
}
