package com.rallazo.app;

/*
 Attribute id arrays used when reading styled attributes.
*/
public final class StyleableIds {
    /**
     * Each array is passed whole as the attrs argument when styled attributes are read. The
     * TypedArray that comes back is indexed by position in that array, not by id. Inserting,
     * removing or reordering an entry therefore shifts the index of every later entry for every
     * reader of that array. Every array in this class is in strictly ascending numeric order with
     * no id repeated inside one array; keep it that way when editing, since obtainStyledAttributes
     * expects sorted ids. The fields are final only as references, so the elements can still be
     * written. All readers share one array each, so nothing should store into them. This array's
     * single id sits at index 0.
     */
    public static final int[] attrIdSet1 = new int[] {
        2130969022
    };

    public static final int[] attrIdSet2 = new int[] {
        2130969140,
        2130969161,
        2130969948
    };

    /**
     * An id has no fixed index across arrays; its index is its position in the array it is read
     * through. For example, 2130969948 is index 27 here, index 2 in attrIdSet2 and index 14 in
     * attrIdSet37. An index taken from one array is therefore not valid for another. This array
     * holds 29 ids, so valid indices are 0 to 28.
     */
    public static final int[] attrIdSet3 = new int[] {
        2130968653,
        2130968661,
        2130968662,
        2130968895,
        2130968896,
        2130968897,
        2130968898,
        2130968899,
        2130968900,
        2130968939,
        2130968970,
        2130968971,
        2130969004,
        2130969143,
        2130969150,
        2130969156,
        2130969157,
        2130969162,
        2130969184,
        2130969210,
        2130969340,
        2130969588,
        2130969648,
        2130969667,
        2130969668,
        2130969804,
        2130969808,
        2130969948,
        2130969963
    };

    /**
     * This single id is index 0 here and at the start of several larger arrays, such as
     * attrIdSet60, attrIdSet96 and attrIdSet217.
     */
    public static final int[] attrIdSet4 = new int[] {
        16842931
    };

    public static final int[] attrIdSet5 = new int[] {
        16843071
    };

    /**
     * This array is empty. Reading with it gives a TypedArray of length zero, so no index is
     * valid. Adding one id makes index 0 the only valid index. attrIdSet21, attrIdSet87,
     * attrIdSet88 and attrIdSet89 are empty in the same way.
     */
    public static final int[] attrIdSet6 = new int[] {

    };

    public static final int[] attrIdSet7 = new int[] {
        2130968653,
        2130968661,
        2130968825,
        2130969143,
        2130969808,
        2130969963
    };

    public static final int[] attrIdSet8 = new int[] {
        2130969036,
        2130969190
    };

    public static final int[] attrIdSet9 = new int[] {
        2130968615,
        2130968617
    };

    /**
     * 16842755 is the smallest id here, so ascending order keeps it at index 0, ahead of the
     * larger ids that follow.
     */
    public static final int[] attrIdSet10 = new int[] {
        16842755,
        2130968578,
        2130968944,
        2130968945,
        2130969855
    };

    public static final int[] attrIdSet11 = new int[] {
        2130968631
    };

    public static final int[] attrIdSet12 = new int[] {
        2130968880
    };

    public static final int[] attrIdSet13 = new int[] {
        2130969529
    };

    public static final int[] attrIdSet14 = new int[] {
        16842994,
        2130968719,
        2130968722,
        2130969328,
        2130969329,
        2130969583,
        2130969744,
        2130969751
    };

    /**
     * This array holds the same six ids in the same order as attrIdSet181, but the two are
     * separate array objects. Editing one leaves the other as it was, and == between them is
     * false. An index valid in one points to the same id in the other only while both stay equal.
     */
    public static final int[] attrIdSet15 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * Valid indices are 0 and 1. The second id, 16843161, moves to index 0 in attrIdSet17 and
     * attrIdSet182.
     */
    public static final int[] attrIdSet16 = new int[] {
        16842960,
        16843161
    };

    public static final int[] attrIdSet17 = new int[] {
        16843161,
        16843849,
        16843850,
        16843851
    };

    public static final int[] attrIdSet18 = new int[] {
        16842964,
        16843919,
        16844096,
        2130969004,
        2130969037,
        2130969318,
        2130969319,
        2130969793
    };

    public static final int[] attrIdSet19 = new int[] {
        2130969784,
        2130969785,
        2130969789,
        2130969790
    };

    public static final int[] attrIdSet20 = new int[] {
        2130969313,
        2130969314,
        2130969315
    };

    /**
     * This array is empty like attrIdSet6. A read through it resolves no attribute, and any index
     * used with the result is out of range.
     */
    public static final int[] attrIdSet21 = new int[] {

    };

    public static final int[] attrIdSet22 = new int[] {
        16843033,
        2130969774,
        2130969946,
        2130969947
    };

    public static final int[] attrIdSet23 = new int[] {
        16843074,
        2130969942,
        2130969943,
        2130969944
    };

    public static final int[] attrIdSet24 = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    public static final int[] attrIdSet25 = new int[] {
        16842804,
        2130968647,
        2130968648,
        2130968649,
        2130968650,
        2130968651,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968988,
        2130968989,
        2130968990,
        2130968991,
        2130969008,
        2130969078,
        2130969114,
        2130969124,
        2130969237,
        2130969321,
        2130969859,
        2130969915
    };

    /**
     * At 127 ids, this is the largest array here, with valid indices 0 to 126. One insertion near
     * the start shifts over a hundred indices.
     */
    public static final int[] attrIdSet26 = new int[] {
        16842839,
        16842926,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968616,
        2130968619,
        2130968620,
        2130968621,
        2130968622,
        2130968646,
        2130968691,
        2130968710,
        2130968711,
        2130968712,
        2130968713,
        2130968714,
        2130968724,
        2130968725,
        2130968765,
        2130968777,
        2130968838,
        2130968839,
        2130968840,
        2130968842,
        2130968843,
        2130968844,
        2130968845,
        2130968863,
        2130968865,
        2130968876,
        2130968910,
        2130968960,
        2130968965,
        2130968966,
        2130968973,
        2130968978,
        2130968995,
        2130968996,
        2130969000,
        2130969001,
        2130969003,
        2130969156,
        2130969178,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969619,
        2130969620,
        2130969621,
        2130969647,
        2130969649,
        2130969675,
        2130969677,
        2130969678,
        2130969679,
        2130969704,
        2130969709,
        2130969711,
        2130969712,
        2130969762,
        2130969763,
        2130969822,
        2130969882,
        2130969884,
        2130969885,
        2130969886,
        2130969888,
        2130969889,
        2130969890,
        2130969891,
        2130969903,
        2130969904,
        2130969966,
        2130969967,
        2130969970,
        2130969971,
        2130970027,
        2130970043,
        2130970044,
        2130970045,
        2130970046,
        2130970047,
        2130970048,
        2130970049,
        2130970050,
        2130970051,
        2130970052
    };

    public static final int[] attrIdSet27 = new int[] {
        16843534,
        2130969711
    };

    public static final int[] attrIdSet28 = new int[] {
        2130968654,
        2130968665,
        2130968666,
        2130968668,
        2130968669,
        2130968670,
        2130969158,
        2130969159,
        2130969496,
        2130969596,
        2130970025,
        2130970026
    };

    public static final int[] attrIdSet29 = new int[] {
        2130968747
    };

    public static final int[] attrIdSet30 = new int[] {
        16843065,
        2130969148,
        2130969185,
        2130969525,
        2130969736,
        2130969738,
        2130969980,
        2130969983,
        2130969988
    };

    public static final int[] attrIdSet31 = new int[] {
        2130968663,
        2130969004,
        2130969054,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969151,
        2130969506,
        2130969587,
        2130969612,
        2130969614,
        2130969615,
        2130969689
    };

    public static final int[] attrIdSet32 = new int[] {
        16843072,
        2130969204
    };

    public static final int[] attrIdSet33 = new int[] {
        16843039,
        16843040,
        16843840,
        2130968663,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968684,
        2130968685,
        2130968686,
        2130969133,
        2130969441,
        2130969442,
        2130969443,
        2130969612,
        2130969614,
        2130969615,
        2130969618,
        2130969723,
        2130969731
    };

    public static final int[] attrIdSet34 = new int[] {
        2130969519,
        2130969520
    };

    public static final int[] attrIdSet35 = new int[] {
        2130968627
    };

    public static final int[] attrIdSet36 = new int[] {
        2130969674,
        2130969734
    };

    public static final int[] attrIdSet37 = new int[] {
        16843071,
        16843072,
        2130968655,
        2130968739,
        2130968740,
        2130968741,
        2130968743,
        2130968744,
        2130968745,
        2130968901,
        2130968902,
        2130968904,
        2130968905,
        2130968907,
        2130969948
    };

    public static final int[] attrIdSet38 = new int[] {
        2130968748,
        2130968749,
        2130968750,
        2130968751,
        2130968752,
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757
    };

    public static final int[] attrIdSet39 = new int[] {
        2130968969,
        2130969141,
        2130970042
    };

    public static final int[] attrIdSet40 = new int[] {
        16843247,
        16843248,
        16843249,
        2130968968,
        2130969814,
        2130969815
    };

    public static final int[] attrIdSet41 = new int[] {
        16843016,
        2130968762,
        2130968763,
        2130968764
    };

    public static final int[] attrIdSet42 = new int[] {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968769,
        2130968770,
        2130968774,
        2130968775,
        2130968778,
        2130968779,
        2130968780,
        2130968782,
        2130968783,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968788,
        2130968793,
        2130968794,
        2130968795,
        2130968797,
        2130968818,
        2130968819,
        2130968820,
        2130968821,
        2130968822,
        2130968823,
        2130968824,
        2130969020,
        2130969149,
        2130969163,
        2130969168,
        2130969691,
        2130969723,
        2130969731,
        2130969740,
        2130969905,
        2130969921
    };

    public static final int[] attrIdSet43 = new int[] {
        2130968768,
        2130968789,
        2130968790,
        2130968791,
        2130969715,
        2130969752,
        2130969754
    };

    public static final int[] attrIdSet44 = new int[] {
        2130968806,
        2130968807,
        2130968808,
        2130968809,
        2130968810
    };

    public static final int[] attrIdSet45 = new int[] {
        2130969186,
        2130969188,
        2130969189
    };

    public static final int[] attrIdSet46 = new int[] {
        2130968814,
        2130968817
    };

    public static final int[] attrIdSet47 = new int[] {
        2130968815,
        2130969479,
        2130969718
    };

    public static final int[] attrIdSet48 = new int[] {
        2130968829,
        2130968830,
        2130968831,
        2130968908,
        2130969039,
        2130969040,
        2130969041,
        2130969042,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969053,
        2130969126,
        2130969499,
        2130969699,
        2130969701,
        2130969794,
        2130969948,
        2130969950,
        2130969951,
        2130969958,
        2130969962,
        2130969965
    };

    public static final int[] attrIdSet49 = new int[] {
        2130969251,
        2130969252
    };

    public static final int[] attrIdSet50 = new int[] {
        16843173,
        16843551,
        16844359,
        2130968628,
        2130969233
    };

    public static final int[] attrIdSet51 = new int[] {
        16843015,
        2130968715,
        2130968726,
        2130968727
    };

    public static final int[] attrIdSet52 = new int[] {
        2130969581,
        2130969586,
        2130969601,
        2130969804,
        2130969948
    };

    /**
     * attrIdSet53, attrIdSet57 and attrIdSet58 share a long run of leading ids but are not
     * interchangeable. attrIdSet53 and attrIdSet57 match through index 33. After that, attrIdSet53
     * has 2130968891 where attrIdSet57 goes straight to 2130968982, so 2130968982 is index 35 here
     * but index 34 in attrIdSet57. attrIdSet58 already differs at index 13, where it holds
     * 16843189 and this array holds 16843551. This array holds 124 ids, indices 0 to 123.
     */
    public static final int[] attrIdSet53 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968633,
        2130968634,
        2130968673,
        2130968674,
        2130968675,
        2130968759,
        2130968890,
        2130968891,
        2130968982,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969137,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969311,
        2130969316,
        2130969576,
        2130969577,
        2130969627,
        2130969635,
        2130969641,
        2130969669,
        2130969670,
        2130969671,
        2130969991,
        2130969993,
        2130969995,
        2130970032
    };

    /**
     * This array starts with the same id as attrIdSet53 but differs from index 1 on: 16842965
     * here, 16842960 there. No index beyond 0 can be carried over between the two. This array
     * holds 115 ids, indices 0 to 114.
     */
    public static final int[] attrIdSet54 = new int[] {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968673,
        2130968674,
        2130968675,
        2130968759,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968887,
        2130968890,
        2130968891,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969137,
        2130969245,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969311,
        2130969312,
        2130969316
    };

    public static final int[] attrIdSet55 = new int[] {
        2130969680,
        2130969681,
        2130969682,
        2130969683
    };

    public static final int[] attrIdSet56 = new int[] {
        2130968893,
        2130969640
    };

    /**
     * This array is attrIdSet53 with some ids left out. Its indices agree with attrIdSet53 only
     * through 33 (2130968890). From index 34 on, the same id sits at a lower position here. This
     * array holds 108 ids, indices 0 to 107.
     */
    public static final int[] attrIdSet57 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968633,
        2130968634,
        2130968673,
        2130968674,
        2130968675,
        2130968759,
        2130968890,
        2130968982,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969137,
        2130969253,
        2130969254,
        2130969255,
        2130969259,
        2130969263,
        2130969264,
        2130969265,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969282,
        2130969287,
        2130969288,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969311,
        2130969316,
        2130969576,
        2130969577,
        2130969578,
        2130969627,
        2130969635,
        2130969641,
        2130969669,
        2130969670,
        2130969671,
        2130969991,
        2130969993,
        2130969995,
        2130970032
    };

    /**
     * This array agrees with attrIdSet53 only through index 12. It then inserts 16843189 and
     * 16843190, so every shared id after that sits at least two positions later here. This array
     * holds 122 ids, indices 0 to 121.
     */
    public static final int[] attrIdSet58 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968633,
        2130968634,
        2130968673,
        2130968674,
        2130968675,
        2130968759,
        2130968886,
        2130968890,
        2130968891,
        2130968958,
        2130968982,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969137,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969311,
        2130969316,
        2130969576,
        2130969577,
        2130969627,
        2130969635,
        2130969641,
        2130969671,
        2130969993,
        2130969995
    };

    public static final int[] attrIdSet59 = new int[] {
        2130969232,
        2130969792
    };

    /**
     * 16842931 is index 0 here and the sole entry of attrIdSet4. It is also index 0 in
     * attrIdSet96, attrIdSet143 and attrIdSet217, which otherwise differ.
     */
    public static final int[] attrIdSet60 = new int[] {
        16842931,
        2130969248,
        2130969249,
        2130969250,
        2130969299,
        2130969309,
        2130969310
    };

    public static final int[] attrIdSet61 = new int[] {
        2130968643,
        2130968933,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968938,
        2130968940,
        2130968941,
        2130968942,
        2130969521
    };

    public static final int[] attrIdSet62 = new int[] {
        2130969135
    };

    public static final int[] attrIdSet63 = new int[] {
        2130968943,
        2130969969,
        2130970053
    };

    /**
     * This array holds the same single id as attrIdSet80 but is a separate object. 16842755 is
     * also index 0 in attrIdSet10, attrIdSet78, attrIdSet79 and attrIdSet134, so index 0 names it
     * in all of them.
     */
    public static final int[] attrIdSet64 = new int[] {
        16842755
    };

    public static final int[] attrIdSet65 = new int[] {
        16843250,
        16843251,
        16843252,
        16843253,
        16843254,
        16843255,
        2130968961,
        2130968962,
        2130968963,
        2130968967,
        2130969591,
        2130969650
    };

    public static final int[] attrIdSet66 = new int[] {
        2130968641,
        2130968642,
        2130968672,
        2130968837,
        2130968987,
        2130969132,
        2130969761,
        2130969927
    };

    /**
     * This single id appears at differing positions in several larger arrays, such as attrIdSet3,
     * attrIdSet18 and attrIdSet70.
     */
    public static final int[] attrIdSet67 = new int[] {
        2130969004
    };

    /**
     * 2130969787 is index 0 both here and in attrIdSet111, the only index the two arrays share.
     */
    public static final int[] attrIdSet68 = new int[] {
        2130969787
    };

    /**
     * 2130970021 is index 0 here and index 4 in attrIdSet99. It is absent from attrIdSet132.
     */
    public static final int[] attrIdSet69 = new int[] {
        2130970021
    };

    /**
     * 2130969004 is index 1 here and the only entry of attrIdSet67. It is index 12 in attrIdSet3,
     * so each array needs its own index.
     */
    public static final int[] attrIdSet70 = new int[] {
        2130968828,
        2130969004,
        2130969047,
        2130969149,
        2130969740,
        2130969746
    };

    /**
     * 2130968676 is index 0 both here and in attrIdSet73. 2130968677, at index 1, exists only in
     * this array.
     */
    public static final int[] attrIdSet71 = new int[] {
        2130968676,
        2130968677
    };

    public static final int[] attrIdSet72 = new int[] {
        16842766,
        2130968663,
        2130968664,
        2130968690,
        2130969004,
        2130969020,
        2130969061,
        2130969062,
        2130969149,
        2130969160,
        2130969498,
        2130969664,
        2130969691,
        2130969723,
        2130969731,
        2130969740,
        2130970019
    };

    /**
     * This single id is index 0 here and also index 0 in attrIdSet71, so a reader can switch
     * between the two only for that index.
     */
    public static final int[] attrIdSet73 = new int[] {
        2130968676
    };

    public static final int[] attrIdSet74 = new int[] {
        2130969221,
        2130969322
    };

    public static final int[] attrIdSet75 = new int[] {
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121
    };

    public static final int[] attrIdSet76 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969113,
        2130969123,
        2130969124,
        2130969125,
        2130970000
    };

    public static final int[] attrIdSet77 = new int[] {
        16843017,
        16843264,
        2130969127
    };

    public static final int[] attrIdSet78 = new int[] {
        16842755,
        16842960,
        16842961
    };

    public static final int[] attrIdSet79 = new int[] {
        16842755,
        16842961
    };

    /**
     * This array has the same single entry as attrIdSet64 and is a distinct object. Index 0 is its
     * only valid index.
     */
    public static final int[] attrIdSet80 = new int[] {
        16842755
    };

    public static final int[] attrIdSet81 = new int[] {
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

    public static final int[] attrIdSet82 = new int[] {
        16843173,
        16844052
    };

    public static final int[] attrIdSet83 = new int[] {
        2130968630,
        2130968687,
        2130968709,
        2130968909,
        2130968929,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969610,
        2130969693,
        2130969694,
        2130969696,
        2130970034
    };

    public static final int[] attrIdSet84 = new int[] {
        2130969441,
        2130969442,
        2130969443,
        2130969612,
        2130969614,
        2130969615,
        2130969618
    };

    /**
     * The ids 16843551 to 16843560 (some skipped) appear here at indices 0 to 9. In attrIdSet53
     * the same ids sit at indices 13 to 22, so indices cannot be shared between the two.
     */
    public static final int[] attrIdSet85 = new int[] {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968932,
        2130969131,
        2130969576,
        2130969578,
        2130969991,
        2130969993,
        2130969995
    };

    /**
     * attrIdSet86 and attrIdSet91 match through index 15 (2130969995) and then diverge. Here
     * 2130970036 is index 16. In attrIdSet91 it is index 17, because 2130970035 comes first there.
     * 2130970040 exists only here, at index 20.
     */
    public static final int[] attrIdSet86 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968932,
        2130969131,
        2130969576,
        2130969578,
        2130969993,
        2130969995,
        2130970036,
        2130970037,
        2130970038,
        2130970039,
        2130970040
    };

    /**
     * This array is empty like attrIdSet6. It is also a separate object from the other empty
     * arrays, so identity comparison between them is false.
     */
    public static final int[] attrIdSet87 = new int[] {

    };

    public static final int[] attrIdSet88 = new int[] {

    };

    public static final int[] attrIdSet89 = new int[] {

    };

    public static final int[] attrIdSet90 = new int[] {
        2130968932,
        2130968982,
        2130969131,
        2130969230,
        2130969578,
        2130969627,
        2130969629,
        2130969630,
        2130969631,
        2130969632,
        2130969755,
        2130969993
    };

    /**
     * This array matches attrIdSet86 only through index 15. Its last five ids start at 2130970035,
     * one lower than in attrIdSet86, so indices 16 to 20 name different ids in the two arrays.
     * 2130970035 exists only here, at index 16.
     */
    public static final int[] attrIdSet91 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968932,
        2130969131,
        2130969576,
        2130969578,
        2130969993,
        2130969995,
        2130970035,
        2130970036,
        2130970037,
        2130970038,
        2130970039
    };

    public static final int[] attrIdSet92 = new int[] {
        2130969131,
        2130969578,
        2130969579,
        2130969580,
        2130969599,
        2130969602,
        2130969603,
        2130969997,
        2130969998,
        2130969999,
        2130970029,
        2130970030,
        2130970031
    };

    public static final int[] attrIdSet93 = new int[] {
        2130969122,
        2130969317
    };

    /**
     * This array shares many ids with attrIdSet53 and attrIdSet54 but drops their early entries,
     * so the same id sits at a lower index here. For example, 16842996 is index 1 here and index 3
     * in attrIdSet53.
     */
    public static final int[] attrIdSet94 = new int[] {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968673,
        2130968674,
        2130968675,
        2130968759,
        2130968890,
        2130968891,
        2130969137,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969311,
        2130969316,
        2130969497,
        2130969503,
        2130969524,
        2130969528
    };

    public static final int[] attrIdSet95 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968971,
        2130968976,
        2130969504,
        2130969739
    };

    public static final int[] attrIdSet96 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] attrIdSet97 = new int[] {
        2130969183,
        2130969187
    };

    public static final int[] attrIdSet98 = new int[] {
        16843436,
        16843437
    };

    /**
     * attrIdSet132 is this array without its last id. Indices 0 to 3 name the same ids in both,
     * and index 4 (2130970021) exists only here. 2130970021 is also the sole entry of attrIdSet69,
     * where it is index 0.
     */
    public static final int[] attrIdSet99 = new int[] {
        16842930,
        16843256,
        2130969023,
        2130969024,
        2130970021
    };

    public static final int[] attrIdSet100 = new int[] {
        2130968798,
        2130969176,
        2130969177
    };

    public static final int[] attrIdSet101 = new int[] {
        2130968632,
        2130968732,
        2130968733,
        2130968734,
        2130968735,
        2130968736,
        2130968737,
        2130968738,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969339,
        2130969344,
        2130970002,
        2130970003,
        2130970004,
        2130970005,
        2130970006,
        2130970007,
        2130970008,
        2130970009,
        2130970022,
        2130970057
    };

    public static final int[] attrIdSet102 = new int[] {
        2130968656,
        2130968657,
        2130968658,
        2130968659
    };

    public static final int[] attrIdSet103 = new int[] {
        2130969451,
        2130969452,
        2130969453,
        2130969454,
        2130969455,
        2130969456
    };

    public static final int[] attrIdSet104 = new int[] {
        16843296,
        16843916,
        2130969747,
        2130969748,
        2130969749,
        2130969750
    };

    public static final int[] attrIdSet105 = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968663,
        2130968664,
        2130968917,
        2130969004,
        2130969162,
        2130969164,
        2130969165,
        2130969166,
        2130969169,
        2130969170,
        2130969691,
        2130969723,
        2130969731,
        2130969796,
        2130969797,
        2130969964
    };

    public static final int[] attrIdSet106 = new int[] {
        2130968767,
        2130969715,
        2130969754
    };

    public static final int[] attrIdSet107 = new int[] {
        16843277,
        2130968946,
        2130968947,
        2130968948,
        2130968949,
        2130969594,
        2130969676,
        2130970054,
        2130970055,
        2130970056
    };

    /**
     * The four ids 16843191 to 16843194 are indices 0 to 3 here. In attrIdSet105 they are indices
     * 1 to 4, because 16842964 precedes them there.
     */
    public static final int[] attrIdSet108 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969202,
        2130969214,
        2130969215,
        2130969222,
        2130969223,
        2130969227
    };

    public static final int[] attrIdSet109 = new int[] {
        16843237,
        2130968742,
        2130968769,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130969691,
        2130969723,
        2130969731,
        2130969786,
        2130969796,
        2130969797
    };

    public static final int[] attrIdSet110 = new int[] {
        16843015,
        2130968715,
        2130968718,
        2130968720,
        2130968721,
        2130968726,
        2130968758,
        2130968776,
        2130969026,
        2130969032,
        2130970020
    };

    /**
     * This array extends attrIdSet68 by one id. Index 1, 2130969788, is valid only here.
     */
    public static final int[] attrIdSet111 = new int[] {
        2130969787,
        2130969788
    };

    public static final int[] attrIdSet112 = new int[] {
        2130968972,
        2130968974,
        2130968975,
        2130968977,
        2130969238
    };

    /**
     * 2130970020 is index 1 here, index 0 in attrIdSet187 and index 10 in attrIdSet110. 2130968726
     * is index 0 here and index 5 in attrIdSet110.
     */
    public static final int[] attrIdSet113 = new int[] {
        2130968726,
        2130970020
    };

    /**
     * These two ids, 2130969723 and 2130969731, also appear together in many larger arrays, such
     * as attrIdSet33, attrIdSet42, attrIdSet72, attrIdSet105, attrIdSet143 and attrIdSet195. Each
     * array holds them at its own positions. Here they are indices 0 and 1.
     */
    public static final int[] attrIdSet114 = new int[] {
        2130969723,
        2130969731
    };

    public static final int[] attrIdSet115 = new int[] {
        2130969930,
        2130969931,
        2130969932,
        2130969984,
        2130969985,
        2130969986
    };

    /**
     * This array differs from attrIdSet117 only in its first id, 16843958 here and 16842804 there.
     * Indices 1 and 2 name the same ids in both. Index 0 does not.
     */
    public static final int[] attrIdSet116 = new int[] {
        16843958,
        16844159,
        2130969321
    };

    /**
     * This array shares indices 1 and 2 with attrIdSet116. Its first id, 16842804, is the smallest
     * value here, so keeping ascending order puts it at index 0.
     */
    public static final int[] attrIdSet117 = new int[] {
        16842804,
        16844159,
        2130969321
    };

    public static final int[] attrIdSet118 = new int[] {
        2130968816,
        2130969231
    };

    public static final int[] attrIdSet119 = new int[] {
        2130969341,
        2130969343,
        2130969587,
        2130969805,
        2130969949
    };

    public static final int[] attrIdSet120 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    public static final int[] attrIdSet121 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968592,
        2130968612,
        2130968614,
        2130968629,
        2130968894,
        2130969169,
        2130969170,
        2130969597,
        2130969737,
        2130969973
    };

    public static final int[] attrIdSet122 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969663,
        2130969798
    };

    public static final int[] attrIdSet123 = new int[] {
        2130969508,
        2130969509,
        2130969510,
        2130969511,
        2130969512,
        2130969513,
        2130969514,
        2130969515,
        2130969517,
        2130969518
    };

    public static final int[] attrIdSet124 = new int[] {
        2130969530,
        2130969531,
        2130969532,
        2130969533,
        2130969534,
        2130969535
    };

    public static final int[] attrIdSet125 = new int[] {
        2130968633,
        2130968634,
        2130968982,
        2130969575,
        2130969577,
        2130969627,
        2130969669,
        2130969670,
        2130969671,
        2130969993
    };

    public static final int[] attrIdSet126 = new int[] {
        2130969565,
        2130969566,
        2130969567,
        2130969568,
        2130969569,
        2130969570,
        2130969571,
        2130969572
    };

    public static final int[] attrIdSet127 = new int[] {
        2130969600,
        2130969604
    };

    public static final int[] attrIdSet128 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842927,
        16843087,
        16843108,
        16843692,
        16844085,
        2130968688,
        2130968689,
        2130969697,
        2130969897,
        2130969898,
        2130969899,
        2130969900,
        2130969901,
        2130969916,
        2130969917,
        2130969918,
        2130969919,
        2130969922,
        2130969923,
        2130969924,
        2130969925
    };

    public static final int[] attrIdSet129 = new int[] {
        2130968638,
        2130968931,
        2130969245,
        2130969536,
        2130969576,
        2130969741
    };

    public static final int[] attrIdSet130 = new int[] {
        2130968950,
        2130969246
    };

    public static final int[] attrIdSet131 = new int[] {
        2130969856,
        2130969857,
        2130969858
    };

    /**
     * This array has the same first four ids as attrIdSet99. Reading index 4 through this array is
     * out of range, although it is valid in attrIdSet99.
     */
    public static final int[] attrIdSet132 = new int[] {
        16842930,
        16843256,
        2130969023,
        2130969024
    };

    public static final int[] attrIdSet133 = new int[] {
        16842960,
        2130968959,
        2130969021,
        2130969035,
        2130969243,
        2130969642,
        2130969643,
        2130969644,
        2130969645
    };

    public static final int[] attrIdSet134 = new int[] {
        16842755,
        16843245,
        2130968640,
        2130969595
    };

    public static final int[] attrIdSet135 = new int[] {
        16844014,
        2130968578,
        2130969522,
        2130970018
    };

    public static final int[] attrIdSet136 = new int[] {
        2130969777
    };

    public static final int[] attrIdSet137 = new int[] {
        2130969584
    };

    public static final int[] attrIdSet138 = new int[] {
        2130968951
    };

    public static final int[] attrIdSet139 = new int[] {
        2130969136
    };

    public static final int[] attrIdSet140 = new int[] {
        16843093,
        16843097,
        16843173,
        2130969440,
        2130969723
    };

    public static final int[] attrIdSet141 = new int[] {
        2130968663,
        2130969004,
        2130969200,
        2130969201,
        2130969206,
        2130969207,
        2130969211,
        2130969212,
        2130969213,
        2130969225,
        2130969226,
        2130969227,
        2130969236,
        2130969505
    };

    public static final int[] attrIdSet142 = new int[] {
        2130969142,
        2130969209,
        2130969507,
        2130969612,
        2130969618
    };

    public static final int[] attrIdSet143 = new int[] {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968693,
        2130968974,
        2130968975,
        2130968993,
        2130969004,
        2130969142,
        2130969201,
        2130969203,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969224,
        2130969227,
        2130969228,
        2130969505,
        2130969723,
        2130969731,
        2130969799,
        2130969800,
        2130969801,
        2130969802,
        2130969975
    };

    public static final int[] attrIdSet144 = new int[] {
        16842753,
        16842960
    };

    public static final int[] attrIdSet145 = new int[] {
        2130968813,
        2130969854
    };

    public static final int[] attrIdSet146 = new int[] {
        2130968645,
        2130968979,
        2130968980,
        2130968981,
        2130969320,
        2130969493,
        2130969502,
        2130969582,
        2130969592,
        2130969606,
        2130969692,
        2130969769,
        2130969770,
        2130969771,
        2130969772,
        2130969773,
        2130969976,
        2130969977,
        2130969978
    };

    public static final int[] attrIdSet147 = new int[] {
        16843126,
        16843465,
        2130969609
    };

    public static final int[] attrIdSet148 = new int[] {
        2130969783
    };

    public static final int[] attrIdSet149 = new int[] {
        16842754,
        16842765,
        16842766,
        16842994,
        16843233,
        16843238,
        16843240,
        16843241,
        16843242,
        16843243,
        16843244,
        16843245,
        16843246,
        16843491,
        16844124,
        16844129,
        2130968623,
        2130968625,
        2130968954,
        2130968957,
        2130969009,
        2130969011,
        2130969128,
        2130969162,
        2130969167,
        2130969198,
        2130969229,
        2130969244,
        2130969607,
        2130969634,
        2130969710,
        2130969735,
        2130969753,
        2130969813,
        2130969948,
        2130970041
    };

    /**
     * This array holds the same four ids in the same order as attrIdSet151, but as a separate
     * array object. The two only stay interchangeable while they are edited together.
     */
    public static final int[] attrIdSet150 = new int[] {
        16842994,
        16843049,
        16843050,
        2130968624
    };

    /**
     * This array holds the same contents as attrIdSet150 but is a distinct object. Indices 0 to 3
     * agree only while both stay unchanged.
     */
    public static final int[] attrIdSet151 = new int[] {
        16842994,
        16843049,
        16843050,
        2130968624
    };

    public static final int[] attrIdSet152 = new int[] {
        16843239,
        2130969191,
        2130969608
    };

    public static final int[] attrIdSet153 = new int[] {
        16843039,
        16843040,
        2130969497,
        2130969503
    };

    public static final int[] attrIdSet154 = new int[] {
        2130968761,
        2130968964,
        2130968997,
        2130969002,
        2130969651,
        2130969652,
        2130969653,
        2130969654,
        2130969655,
        2130969656,
        2130969657,
        2130969658,
        2130969659,
        2130969708,
        2130969820,
        2130969821
    };

    public static final int[] attrIdSet155 = new int[] {
        16842972,
        16843551,
        2130969287,
        2130969576,
        2130970032
    };

    public static final int[] attrIdSet156 = new int[] {
        2130969479
    };

    public static final int[] attrIdSet157 = new int[] {
        2130969526,
        2130970024
    };

    /**
     * 2130968626 is index 0 both here and in attrIdSet159. 2130968716, at index 1, is read only
     * through this array.
     */
    public static final int[] attrIdSet158 = new int[] {
        2130968626,
        2130968716
    };

    public static final int[] attrIdSet159 = new int[] {
        2130968626
    };

    public static final int[] attrIdSet160 = new int[] {
        2130969611,
        2130969617
    };

    public static final int[] attrIdSet161 = new int[] {
        16842948,
        16842987,
        16842993,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969247,
        2130969690,
        2130969760,
        2130969775
    };

    public static final int[] attrIdSet162 = new int[] {
        2130969171,
        2130969172,
        2130969804,
        2130969948
    };

    public static final int[] attrIdSet163 = new int[] {
        2130968930,
        2130969816
    };

    public static final int[] attrIdSet164 = new int[] {
        2130969192
    };

    public static final int[] attrIdSet165 = new int[] {
        2130969193,
        2130969199,
        2130969713,
        2130969714,
        2130969716,
        2130969717,
        2130969719,
        2130969745,
        2130969902,
        2130969920,
        2130970023
    };

    public static final int[] attrIdSet166 = new int[] {
        2130968683
    };

    public static final int[] attrIdSet167 = new int[] {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968818,
        2130968879,
        2130968952,
        2130969134,
        2130969173,
        2130969244,
        2130969672,
        2130969673,
        2130969702,
        2130969703,
        2130969803,
        2130969812,
        2130970033
    };

    public static final int[] attrIdSet168 = new int[] {
        16842994,
        16843062,
        2130968618,
        2130969523,
        2130969707,
        2130969742,
        2130970011
    };

    public static final int[] attrIdSet169 = new int[] {
        2130968912,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922
    };

    public static final int[] attrIdSet170 = new int[] {
        2130968901,
        2130968902,
        2130968903,
        2130968904,
        2130968905,
        2130968906,
        2130968907,
        2130969723,
        2130969731,
        2130969796,
        2130969797
    };

    public static final int[] attrIdSet171 = new int[] {
        2130968723,
        2130968869,
        2130969698
    };

    public static final int[] attrIdSet172 = new int[] {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969138,
        2130969139,
        2130969234,
        2130969235,
        2130969928,
        2130969929,
        2130969933,
        2130969934,
        2130969935,
        2130969939,
        2130969940,
        2130969941,
        2130969945,
        2130969980,
        2130969981,
        2130969982,
        2130969987
    };

    public static final int[] attrIdSet173 = new int[] {
        2130968760,
        2130969598,
        2130969665,
        2130969721,
        2130969722,
        2130969795
    };

    public static final int[] attrIdSet174 = new int[] {
        2130969757,
        2130969758,
        2130969759
    };

    public static final int[] attrIdSet175 = new int[] {
        16843039,
        2130968613,
        2130968635,
        2130968660,
        2130968663,
        2130968664,
        2130969004,
        2130969494,
        2130969723,
        2130969731
    };

    public static final int[] attrIdSet176 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969648
    };

    public static final int[] attrIdSet177 = new int[] {
        2130969666,
        2130969705,
        2130969706
    };

    /**
     * The last four ids, 2130969764 to 2130969767, are indices 3 to 6 here and indices 1 to 4 in
     * attrIdSet179.
     */
    public static final int[] attrIdSet178 = new int[] {
        2130968811,
        2130969076,
        2130969077,
        2130969764,
        2130969765,
        2130969766,
        2130969767
    };

    /**
     * This array shares its last four ids with attrIdSet178. Their indices here are two lower than
     * there.
     */
    public static final int[] attrIdSet179 = new int[] {
        2130969636,
        2130969764,
        2130969765,
        2130969766,
        2130969767
    };

    public static final int[] attrIdSet180 = new int[] {
        16842960,
        2130968892
    };

    /**
     * This array holds the same contents as attrIdSet15 but is a distinct object; an edit to
     * either must be repeated in the other to keep their indices aligned.
     */
    public static final int[] attrIdSet181 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * 16843161 is the only entry here. It is index 1 in attrIdSet16 and index 0 in attrIdSet17, so
     * its position depends on the array used.
     */
    public static final int[] attrIdSet182 = new int[] {
        16843161
    };

    public static final int[] attrIdSet183 = new int[] {
        2130968953
    };

    public static final int[] attrIdSet184 = new int[] {
        2130970001
    };

    public static final int[] attrIdSet185 = new int[] {
        2130969817
    };

    public static final int[] attrIdSet186 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969743,
        2130969768,
        2130969818,
        2130969819,
        2130969823,
        2130969936,
        2130969937,
        2130969938,
        2130969979,
        2130969989,
        2130969990
    };

    /**
     * This single id appears at a different position in each of attrIdSet110, attrIdSet113 and
     * this array.
     */
    public static final int[] attrIdSet187 = new int[] {
        2130970020
    };

    /**
     * This array holds the same ten ids in the same order as attrIdSet189, but as a separate array
     * object. Valid indices are 0 to 9, and they match attrIdSet189 only while the two are edited
     * together.
     */
    public static final int[] attrIdSet188 = new int[] {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968968,
        2130969814,
        2130969815,
        2130969824,
        2130969825
    };

    /**
     * This array holds the same contents as attrIdSet188 but is a distinct object, so a change to
     * one does not reach the other.
     */
    public static final int[] attrIdSet189 = new int[] {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968968,
        2130969814,
        2130969815,
        2130969824,
        2130969825
    };

    public static final int[] attrIdSet190 = new int[] {
        16842754,
        16842994,
        16843087
    };

    public static final int[] attrIdSet191 = new int[] {
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969839,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969849,
        2130969851,
        2130969852,
        2130969853
    };

    public static final int[] attrIdSet192 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969114,
        2130969124,
        2130969859,
        2130969915
    };

    public static final int[] attrIdSet193 = new int[] {
        16842901,
        16842902,
        16842903,
        16843087,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        2130968688,
        2130968689,
        2130969906,
        2130969916,
        2130969917
    };

    public static final int[] attrIdSet194 = new int[] {
        2130969910
    };

    /**
     * This array holds 67 ids, indices 0 to 66. 2130969723 and 2130969731 sit at indices 57 and 58
     * here.
     */
    public static final int[] attrIdSet195 = new int[] {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968698,
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130968704,
        2130968705,
        2130968706,
        2130968707,
        2130968708,
        2130968923,
        2130968924,
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130969012,
        2130969013,
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969033,
        2130969034,
        2130969038,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969622,
        2130969623,
        2130969624,
        2130969625,
        2130969626,
        2130969637,
        2130969638,
        2130969639,
        2130969660,
        2130969661,
        2130969662,
        2130969723,
        2130969731,
        2130969778,
        2130969779,
        2130969780,
        2130969781,
        2130969782,
        2130969809,
        2130969810,
        2130969811
    };

    public static final int[] attrIdSet196 = new int[] {
        2130969516
    };

    public static final int[] attrIdSet197 = new int[] {
        16842804,
        2130969018,
        2130969019
    };

    public static final int[] attrIdSet198 = new int[] {
        2130968766,
        2130969959
    };

    public static final int[] attrIdSet199 = new int[] {
        16842927,
        16843072,
        2130968717,
        2130968826,
        2130968827,
        2130968895,
        2130968896,
        2130968897,
        2130968898,
        2130968899,
        2130968900,
        2130969340,
        2130969342,
        2130969495,
        2130969505,
        2130969585,
        2130969586,
        2130969648,
        2130969804,
        2130969806,
        2130969807,
        2130969948,
        2130969952,
        2130969953,
        2130969954,
        2130969955,
        2130969956,
        2130969957,
        2130969960,
        2130969961
    };

    public static final int[] attrIdSet200 = new int[] {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968663
    };

    public static final int[] attrIdSet201 = new int[] {
        2130969070
    };

    public static final int[] attrIdSet202 = new int[] {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969991
    };

    public static final int[] attrIdSet203 = new int[] {
        16842960,
        2130968652,
        2130968888,
        2130968889,
        2130968998,
        2130969246,
        2130969573,
        2130969627,
        2130969776,
        2130969992,
        2130969994
    };

    public static final int[] attrIdSet204 = new int[] {
        16842753,
        16842754
    };

    public static final int[] attrIdSet205 = new int[] {
        2130970012,
        2130970016,
        2130970017
    };

    public static final int[] attrIdSet206 = new int[] {
        2130970013,
        2130970014
    };

    public static final int[] attrIdSet207 = new int[] {
        2130970015
    };

    public static final int[] attrIdSet208 = new int[] {
        2130968892,
        2130969685,
        2130969686,
        2130969687,
        2130969688
    };

    public static final int[] attrIdSet209 = new int[] {
        16842752,
        16842970,
        2130969613,
        2130969616,
        2130969926
    };

    public static final int[] attrIdSet210 = new int[] {
        16842964,
        2130968663,
        2130968664
    };

    public static final int[] attrIdSet211 = new int[] {
        16842948
    };

    public static final int[] attrIdSet212 = new int[] {
        16842960,
        16842994,
        16842995
    };

    public static final int[] attrIdSet213 = new int[] {
        16842960,
        2130968576,
        2130968577,
        2130968812,
        2130968998,
        2130969174,
        2130969175,
        2130969573,
        2130969578,
        2130969605,
        2130969627,
        2130969720,
        2130969992,
        2130970010,
        2130970028
    };

    public static final int[] attrIdSet214 = new int[] {
        2130968637,
        2130969025,
        2130969129,
        2130969130
    };

    public static final int[] attrIdSet215 = new int[] {
        2130968728,
        2130968729,
        2130968730,
        2130968731,
        2130969444,
        2130969445,
        2130969446,
        2130969447,
        2130969448,
        2130969449,
        2130969450
    };

    public static final int[] attrIdSet216 = new int[] {
        16842927,
        16842948
    };

    public static final int[] attrIdSet217 = new int[] {
        16842931,
        16842996,
        16842997,
        2130969500,
        2130969501
    };

    public static final int[] attrIdSet218 = new int[] {
        2130968887
    };

    /**
     * attrIdSet219, attrIdSet220 and attrIdSet221 together cover every id from 2130969345 to
     * 2130969439, each id in exactly one of the three. That is 8 + 37 + 50 = 95 ids. Moving an id
     * between them changes which array must be used to read it, and shifts indices in both arrays.
     */
    public static final int[] attrIdSet219 = new int[] {
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363
    };

    /**
     * The ids in this array are not contiguous. The gaps are filled by attrIdSet219 and
     * attrIdSet221; for example, 2130969348 and 2130969349 live in attrIdSet221. This array holds
     * 37 ids, indices 0 to 36.
     */
    public static final int[] attrIdSet220 = new int[] {
        2130969345,
        2130969346,
        2130969347,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969373,
        2130969375,
        2130969376,
        2130969379,
        2130969380,
        2130969382,
        2130969383,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969394,
        2130969395,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969407,
        2130969408,
        2130969409,
        2130969410,
        2130969411
    };

    /**
     * This array holds 50 ids, indices 0 to 49. They interleave with attrIdSet220, so a run like
     * 2130969412 to 2130969439 is contiguous here, but earlier ids are not.
     */
    public static final int[] attrIdSet221 = new int[] {
        2130969348,
        2130969349,
        2130969364,
        2130969365,
        2130969366,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969374,
        2130969377,
        2130969378,
        2130969381,
        2130969391,
        2130969392,
        2130969393,
        2130969396,
        2130969397,
        2130969405,
        2130969406,
        2130969412,
        2130969413,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969430,
        2130969431,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969439
    };
}
