package app.res.styles;

/**
 * ID関連クラス。
 */
public final class DimenIds {
    /**
     * リソースID。
     */
    public static final int dimenId = 2131165307;
}
