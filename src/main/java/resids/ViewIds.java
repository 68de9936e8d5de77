package resids;

public final class ViewIds {
    public static final int viewPrimary;
    public static final int viewSecondary;
    public static final int viewTertiary;
    public static final int viewQuaternary;

    static {
        viewPrimary = 2131362645;
        viewSecondary = 2131362646;
        viewTertiary = 2131362791;
        viewQuaternary = 2131363539;
    }
}
