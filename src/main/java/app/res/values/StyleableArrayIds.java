package app.res.values;

/**
 * ID関連クラス。
 */
public final class StyleableArrayIds {
    /**
     * インデックス値。
     */
    public static final int topIndex = 0;

    /**
     * インデックス値。
     */
    public static final int middleIndex = 1;

    /**
     * インデックス値。
     */
    public static final int bottomIndex = 2;

    /**
     * インデックス値。
     */
    public static final int leftIndex = 0;

    /**
     * インデックス値。
     */
    public static final int rightIndex = 1;

    /**
     * 属性セット。
     */
    public static final int[] flowItemAttrs = new int[] {
            16843173,
            16843551,
            2130903082
    };

    /**
     * 属性セット。
     */
    public static final int[] frameAttrs = new int[] {
            2130903170,
            2130903171,
            2130903172,
            2130903173,
            2130903174,
            2130903175,
            2130903176
    };

    /**
     * 属性セット。
     */
    public static final int[] cardAttrs = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903168,
            2130903177,
            2130903178,
            2130903179,
            2130903324
    };

    /**
     * 属性セット。
     */
    public static final int[] groupAttrs = new int[] {
            16842755,
            16842960,
            16842961
    };

    /**
     * 属性セット。
     */
    public static final int[] groupAltAttrs = new int[] {
            16842755,
            16842961
    };

    /**
     * 属性セット。
     */
    public static final int[] listAttrs = new int[] {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    /**
     * 属性セット。
     */
    public static final int[] buttonAttrs = new int[] {
            16843173,
            16844052
    };
}
