package app.res.styles;

/**
 * IDリソースを表す変数。
 */
public final class StyleableIds {
    /**
     * インデックス値。
     */
    public static final int indexFirst = 0;

    /**
     * インデックス値。
     */
    public static final int indexSecond = 1;

    /**
     * インデックス値。
     */
    public static final int indexThird = 2;

    /**
     * インデックス値。
     */
    public static final int indexFourth = 3;

    /**
     * インデックス値。
     */
    public static final int indexFifth = 4;

    /**
     * インデックス値。
     */
    public static final int indexSixth = 5;

    /**
     * インデックス値。
     */
    public static final int modeFirst = 0;

    /**
     * インデックス値。
     */
    public static final int modeSecond = 1;

    /**
     * インデックス値。
     */
    public static final int sideFirst = 0;

    /**
     * インデックス値。
     */
    public static final int sideSecond = 1;

    /**
     * インデックス値。
     */
    public static final int sideThird = 2;

    /**
     * インデックス値。
     */
    public static final int sideFourth = 3;

    /**
     * 属性セット。
     */
    public static final int[] viewAttrs = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };

    /**
     * 属性セット。
     */
    public static final int[] gestureAttrs = new int[] {
            16842960,
            16843161
    };

    /**
     * 属性セット。
     */
    public static final int[] ratingAttrs = new int[] {
            16843161,
            16843849,
            16843850,
            16843851
    };

    /**
     * 属性セット。
     */
    public static final int[] flowAttrs = new int[] {
            16843173,
            16843551,
            2130903082
    };

    /**
     * 属性セット。
     */
    public static final int[] spacingAttrs = new int[] {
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
    public static final int[] paddingAttrs = new int[] {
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
    public static final int[] textAttrs = new int[] {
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
    public static final int[] iconAttrs = new int[] {
            16843173,
            16844052
    };

    /**
     * 属性セット。
     */
    public static final int[] themeAttrs = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };

    /**
     * 属性セット。
     */
    public static final int[] toggleAttrs = new int[] {
            16843161
    };
}
