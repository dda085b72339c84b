package app.res.values;

/**
 * リソースIDの集合。
 */
public final class DrawableIds {
    /**
     * リソースID。
     */
    public static final int iconId = 2131230868;

    /**
     * リソースID。
     */
    public static final int backgroundId = 2131230944;

    /**
     * リソースID。
     */
    public static final int overlayId = 2131230989;
}
