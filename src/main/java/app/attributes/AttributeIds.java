/*
 * Holds only public static final int arrays: no methods, no instance state, and as an abstract
 * class it cannot be instantiated directly. Every array is in strictly ascending order, with any
 * ids below 2130903000 placed first, so an entry's index follows from that order and inserting a
 * value shifts every later index. Several arrays share ids or are contained in others, so one edit
 * may call for matching edits elsewhere.
 */
package app.attributes;

/**
 * Final fixes only each array reference; the elements stay writable, and a write made through one
 * reference is seen by every reader of that field.
 */
public abstract class AttributeIds {

    /**
     * Contains two runs of consecutive ids, 2130903123 to 2130903127 and 2130903129 to 2130903139,
     * with 2130903128 absent between them.
     */
    public static final int[] attrsMain = new int[]{
        2130903101, 2130903113, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127,
        2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137,
        2130903138, 2130903139, 2130903599, 2130903600, 2130903672, 2130903837, 2130903841, 2130903916, 2130903918,
        2130904314, 2130904315
    };

    /**
     * Ends with 2130904011 and 2130904019, the pair that makes up attrsPair and also appears in
     * attrsText, attrsView, attrsState, attrsButton, attrsDialog and attrsMaterial; attrsSwitch
     * holds only 2130904011.
     */
    public static final int[] attrsColor = new int[]{
        16843072, 2130903355, 2130903639, 2130904011, 2130904019
    };

    /**
     * Its first five ids, 16843039, 16843040, 16843840, 2130903121 and 2130903146, are also the
     * first five of attrsButton.
     */
    public static final int[] attrsText = new int[]{
        16843039, 16843040, 16843840, 2130903121, 2130903146, 2130903147, 2130903148,
        2130903149, 2130903150, 2130903152, 2130903153, 2130903154, 2130903155, 2130903576, 2130903784, 2130903785,
        2130903786, 2130903929, 2130903931, 2130903932, 2130903936, 2130904011, 2130904019, 2130904043
    };

    /**
     * One unbroken run of eleven ids, so index i holds 2130903211 + i; index 4, for example, is
     * 2130903215.
     */
    public static final int[] attrsPadding = new int[]{
        2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217,
        2130903218, 2130903219, 2130903220, 2130903221
    };

    /**
     * Starts with 16842804, which also starts attrsSubtitle and attrsList, and holds 42 ids, the
     * first seven of them below 2130903000.
     */
    public static final int[] attrsView = new int[]{
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903230,
        2130903231, 2130903235, 2130903236, 2130903239, 2130903240, 2130903241, 2130903243, 2130903244, 2130903245,
        2130903246, 2130903247, 2130903248, 2130903249, 2130903254, 2130903255, 2130903256, 2130903258, 2130903273,
        2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903279, 2130903479, 2130903589, 2130903603,
        2130903607, 2130903991, 2130904011, 2130904019, 2130904049, 2130904199, 2130904214
    };

    public static final int[] attrsBorder = new int[]{
        2130903269, 2130903272
    };

    public static final int[] attrsIcon = new int[]{
        2130903270, 2130903815, 2130904009
    };

    public static final int[] attrsShape = new int[]{
        2130903144, 2130903145
    };

    /**
     * Its only id, 2130903144, is the first entry of attrsShape.
     */
    public static final int[] attrsSingle = new int[]{
        2130903144
    };

    public static final int[] attrsHint = new int[]{
        16843017, 16843264, 2130903572
    };

    public static final int[] attrsFocus = new int[]{
        16843296, 16843916, 2130903455, 2130904056, 2130904057, 2130904058, 2130904059
    };

    public static final int[] attrsState = new int[]{
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903121, 2130903122,
        2130903388, 2130903463, 2130903602, 2130903604, 2130903605, 2130903606, 2130903608, 2130903609, 2130903991,
        2130904011, 2130904019, 2130904100, 2130904101, 2130904263
    };

    public static final int[] attrsSpacing = new int[]{
        16842766, 2130903228, 2130904008, 2130904062
    };

    public static final int[] attrsSize = new int[]{
        16843277, 2130903121, 2130903415, 2130903416, 2130903417, 2130903418, 2130903915,
        2130903976, 2130904340, 2130904341, 2130904342
    };

    /**
     * Its first four ids, 16843191 to 16843194, also appear consecutively in attrsState, and its
     * last, 2130903663, also appears in attrsCard.
     */
    public static final int[] attrsMargin = new int[]{
        16843191, 16843192, 16843193, 16843194, 2130903637, 2130903649, 2130903650,
        2130903657, 2130903658, 2130903663
    };
    public static final int[] attrsLayout = new int[]{
        16843015, 2130903184, 2130903186, 2130903188, 2130903189, 2130903194, 2130903222,
        2130903237, 2130903480, 2130903487, 2130904311
    };

    public static final int[] attrsAnim = new int[]{
        2130903432, 2130903434, 2130903435, 2130903437, 2130903674
    };

    /**
     * Both ids also appear in attrsLayout, 2130903194 in the middle and 2130904311 as its last
     * entry.
     */
    public static final int[] attrsPadSet = new int[]{
        2130903194, 2130904311
    };

    public static final int[] attrsPair = new int[]{
        2130904011, 2130904019
    };

    public static final int[] attrsTitle = new int[]{
        16843958, 16844159, 2130903756
    };

    /**
     * Differs from attrsTitle only in its first id; both end with 16844159 and 2130903756.
     */
    public static final int[] attrsSubtitle = new int[]{
        16842804, 16844159, 2130903756
    };

    public static final int[] attrsTab = new int[]{
        2130903776, 2130903778, 2130903909, 2130904109, 2130904249
    };

    public static final int[] attrsSwitch = new int[]{
        16843093, 16843097, 16843173, 2130903783, 2130904011
    };

    public static final int[] attrsCard = new int[]{
        2130903078, 2130903121, 2130903463, 2130903635, 2130903636, 2130903641, 2130903642,
        2130903646, 2130903647, 2130903648, 2130903660, 2130903661, 2130903662, 2130903663, 2130903671, 2130903845
    };

    /**
     * Its only id, 2130903815, is the middle entry of attrsIcon.
     */
    public static final int[] attrsBadge = new int[]{
        2130903815
    };

    public static final int[] attrsRadius = new int[]{
        2130903151
    };

    /**
     * Covers 2130903383 to 2130903393 except 2130903388, which is absent here but present in
     * attrsState.
     */
    public static final int[] attrsSlider = new int[]{
        2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903389, 2130903390,
        2130903391, 2130903392, 2130903393
    };

    public static final int[] attrsButton = new int[]{
        16843039, 16843040, 16843840, 2130903121, 2130903146, 2130903382, 2130904011,
        2130904019
    };

    public static final int[] attrsDialog = new int[]{
        16843039, 2130903076, 2130903094, 2130903118, 2130903121, 2130903122, 2130903463,
        2130903835, 2130904011, 2130904019
    };

    public static final int[] attrsTheme = new int[]{
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
        16843107, 16843108, 16843692, 16844165, 2130903559, 2130903568, 2130904154, 2130904209
    };

    public static final int[] attrsExtra = new int[]{
        2130904204
    };

    /**
     * The longest array at 74 ids; 2130903167 to 2130903177 form a consecutive run of eleven.
     */
    public static final int[] attrsMaterial = new int[]{
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903167,
        2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176,
        2130903177, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903402, 2130903403,
        2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903481,
        2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903488, 2130903489, 2130903492, 2130903584,
        2130903585, 2130903586, 2130903587, 2130903593, 2130903594, 2130903595, 2130903596, 2130903940, 2130903941,
        2130903942, 2130903943, 2130903944, 2130903953, 2130903954, 2130903955, 2130903962, 2130903963, 2130903964,
        2130904011, 2130904019, 2130904081, 2130904082, 2130904083, 2130904084, 2130904085, 2130904086, 2130904087,
        2130904113, 2130904114, 2130904115
    };

    public static final int[] attrsList = new int[]{
        16842804, 2130903477, 2130903478
    };
}
