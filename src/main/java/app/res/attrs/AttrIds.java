package app.res.attrs;

/**
 * 属性ID。
 */
public final class AttrIds {
    /**
     * 属性ID。
     */
    public static final int attrId = 2130903082;
}
