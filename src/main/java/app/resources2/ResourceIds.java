/*
 * Holds fixed lookup data in public static final members: int constants that act as zero-based
 * positions, and int arrays whose entries those positions select. No method runs here. The arrays
 * are built once when the class is initialized, and every reader then shares the same array
 * objects. The int constants are compile-time constants, so javac copies their values into each
 * class that reads them, and a changed value reaches that class only after it is recompiled. A
 * position has meaning only within its own array, so inserting or removing an array entry moves
 * every later entry and changes what existing positions select, with no compile error to signal
 * it.
 */
package app.resources2;

/**
 * Attribute arrays and indices of attributes within those arrays.
 */
public final class ResourceIds {
    /**
     * Constants are ordered by name, not by value, and the values in this block range from 0 to
     * 66. The same value recurs under unrelated names; 6, for example, is held by id_A1, id_A7,
     * id_F6, id_L, id_X and id_r. Equal values are therefore expected and are not a conflict, and
     * nothing in a value alone ties it to one array.
     */
    public static final int id_A1 = 6;
    /**
     * id_A3 and id_A5 both hold 3. A position is valid only when it is below the length of the
     * array it is used with. Against the four-entry styleable_j, 3 selects the last entry,
     * 16843851. Against the one-entry styleable_b, the same 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int id_A3 = 3;
    public static final int id_A4 = 8;
    public static final int id_A5 = 3;
    public static final int id_A6 = 1;
    public static final int id_A7 = 6;
    /**
     * The names ending in 8 form one long numeric run. id_a8 through id_z8 cover 16 to 41, and
     * id_A8 onward continues from 42 up to 66 at id_W8. id_Y8 and id_Z8 fall outside that run and
     * hold 0 and 1.
     */
    public static final int id_A8 = 42;
    public static final int id_B2 = 0;
    public static final int id_B4 = 9;
    public static final int id_B5 = 4;
    public static final int id_B6 = 2;
    public static final int id_B7 = 7;
    public static final int id_B8 = 43;
    public static final int id_C1 = 0;
    public static final int id_C2 = 1;
    public static final int id_C5 = 5;
    public static final int id_C6 = 3;
    public static final int id_C7 = 8;
    public static final int id_C8 = 44;
    public static final int id_D1 = 1;
    public static final int id_D3 = 0;
    public static final int id_D5 = 6;
    public static final int id_D6 = 4;
    public static final int id_D7 = 9;
    public static final int id_D8 = 45;
    public static final int id_E1 = 2;
    public static final int id_E2 = 0;
    public static final int id_E3 = 1;
    public static final int id_E4 = 0;
    public static final int id_E5 = 7;
    public static final int id_E6 = 5;
    public static final int id_E7 = 10;
    public static final int id_E8 = 46;
    /**
     * id_F and id_F0 both hold 0, but the digitless names and the names ending in 0 advance
     * separately. id_F to id_Q run 0 through 11. id_F0 onward climbs to 21 at id_Z0, and id_a1
     * holds the next value, 22.
     */
    public static final int id_F = 0;
    public static final int id_F0 = 0;
    public static final int id_F2 = 1;
    public static final int id_F3 = 2;
    public static final int id_F4 = 1;
    public static final int id_F5 = 8;
    public static final int id_F6 = 6;
    public static final int id_F7 = 12;
    public static final int id_F8 = 47;
    public static final int id_G = 1;
    public static final int id_G0 = 1;
    public static final int id_G1 = 0;
    public static final int id_G2 = 2;
    public static final int id_G3 = 3;
    public static final int id_G4 = 2;
    public static final int id_G5 = 9;
    public static final int id_G6 = 7;
    public static final int id_G7 = 14;
    public static final int id_G8 = 48;
    public static final int id_H = 2;
    /**
     * id_H0 is 3 while id_G0 is 1, so the uppercase run ending in 0 steps over position 2; no
     * uppercase name ending in 0 holds it.
     */
    public static final int id_H0 = 3;
    public static final int id_H1 = 1;
    public static final int id_H2 = 3;
    public static final int id_H3 = 4;
    public static final int id_H4 = 3;
    public static final int id_H5 = 10;
    public static final int id_H6 = 8;
    public static final int id_H8 = 49;
    public static final int id_I = 3;
    public static final int id_I0 = 4;
    public static final int id_I2 = 4;
    public static final int id_I3 = 5;
    public static final int id_I4 = 4;
    public static final int id_I5 = 11;
    public static final int id_I6 = 9;
    /**
     * Names ending in 7 restart at 0 here, after id_A7 to id_G7 climbed from 6 to 14, skipping 11
     * and 13. id_I7 and id_K7 both hold 0, and from id_L7 the run goes 1 through 15, ending at
     * id_Z7.
     */
    public static final int id_I7 = 0;
    public static final int id_I8 = 50;
    public static final int id_J = 4;
    public static final int id_J0 = 5;
    public static final int id_J1 = 0;
    public static final int id_J2 = 5;
    public static final int id_J4 = 6;
    public static final int id_J5 = 12;
    public static final int id_J8 = 51;
    public static final int id_K = 5;
    public static final int id_K0 = 6;
    public static final int id_K1 = 1;
    public static final int id_K2 = 6;
    public static final int id_K3 = 0;
    public static final int id_K4 = 7;
    public static final int id_K5 = 13;
    public static final int id_K7 = 0;
    public static final int id_K8 = 52;
    public static final int id_L = 6;
    public static final int id_L0 = 7;
    public static final int id_L1 = 2;
    public static final int id_L2 = 7;
    public static final int id_L3 = 1;
    public static final int id_L4 = 8;
    public static final int id_L7 = 1;
    public static final int id_L8 = 53;
    public static final int id_M = 7;
    public static final int id_M0 = 8;
    public static final int id_M2 = 8;
    public static final int id_M3 = 2;
    public static final int id_M4 = 9;
    public static final int id_M7 = 2;
    public static final int id_M8 = 54;
    public static final int id_N = 8;
    public static final int id_N0 = 9;
    public static final int id_N1 = 0;
    public static final int id_N2 = 9;
    public static final int id_N3 = 3;
    public static final int id_N4 = 10;
    public static final int id_N7 = 3;
    public static final int id_N8 = 55;
    public static final int id_O = 9;
    public static final int id_O0 = 10;
    public static final int id_O1 = 1;
    public static final int id_O2 = 10;
    public static final int id_O3 = 4;
    public static final int id_O7 = 4;
    public static final int id_O8 = 56;
    public static final int id_P = 10;
    public static final int id_P0 = 11;
    public static final int id_P1 = 2;
    public static final int id_P2 = 11;
    public static final int id_P3 = 5;
    public static final int id_P7 = 5;
    /**
     * id_P8 jumps to 59 right after id_O8 at 56, so positions 57 and 58 have no name in the
     * suffix-8 run. Code must not assume that every array position has a named constant.
     */
    public static final int id_P8 = 59;
    public static final int id_Q = 11;
    public static final int id_Q0 = 12;
    public static final int id_Q1 = 3;
    public static final int id_Q2 = 12;
    public static final int id_Q3 = 6;
    public static final int id_Q6 = 0;
    public static final int id_Q7 = 6;
    public static final int id_Q8 = 60;
    public static final int id_R0 = 13;
    public static final int id_R1 = 4;
    public static final int id_R2 = 15;
    public static final int id_R3 = 7;
    public static final int id_R4 = 0;
    public static final int id_R7 = 7;
    public static final int id_R8 = 61;
    /**
     * There is no digitless id_R. The digitless uppercase names run id_F to id_Q as 0 to 11, then
     * restart here at 1 and continue to 8 at id_Z, so 0 has no name in this second run.
     */
    public static final int id_S = 1;
    public static final int id_S0 = 14;
    public static final int id_S1 = 5;
    public static final int id_S2 = 16;
    public static final int id_S3 = 8;
    public static final int id_S4 = 1;
    public static final int id_S7 = 8;
    public static final int id_S8 = 62;
    public static final int id_T = 2;
    public static final int id_T0 = 15;
    public static final int id_T1 = 6;
    public static final int id_T3 = 9;
    public static final int id_T5 = 0;
    public static final int id_T6 = 0;
    public static final int id_T7 = 9;
    public static final int id_T8 = 63;
    public static final int id_U = 3;
    public static final int id_U0 = 16;
    public static final int id_U1 = 7;
    public static final int id_U2 = 0;
    public static final int id_U3 = 10;
    public static final int id_U4 = 0;
    public static final int id_U6 = 1;
    public static final int id_U7 = 10;
    public static final int id_U8 = 64;
    public static final int id_V = 4;
    public static final int id_V0 = 17;
    public static final int id_V1 = 8;
    public static final int id_V3 = 11;
    public static final int id_V4 = 1;
    public static final int id_V6 = 2;
    public static final int id_V7 = 11;
    public static final int id_V8 = 65;
    public static final int id_W = 5;
    public static final int id_W0 = 18;
    public static final int id_W1 = 9;
    public static final int id_W2 = 0;
    public static final int id_W3 = 12;
    public static final int id_W6 = 3;
    public static final int id_W7 = 12;
    public static final int id_W8 = 66;
    public static final int id_X = 6;
    public static final int id_X0 = 19;
    public static final int id_X1 = 10;
    public static final int id_X2 = 1;
    public static final int id_X3 = 13;
    public static final int id_X6 = 4;
    public static final int id_X7 = 13;
    public static final int id_Y = 7;
    public static final int id_Y0 = 20;
    public static final int id_Y1 = 11;
    public static final int id_Y3 = 14;
    public static final int id_Y4 = 0;
    public static final int id_Y6 = 5;
    public static final int id_Y7 = 14;
    public static final int id_Y8 = 0;
    public static final int id_Z = 8;
    public static final int id_Z0 = 21;
    public static final int id_Z1 = 12;
    public static final int id_Z3 = 15;
    public static final int id_Z4 = 1;
    public static final int id_Z5 = 0;
    public static final int id_Z6 = 6;
    public static final int id_Z7 = 15;
    public static final int id_Z8 = 1;
    /**
     * id_a1 through id_s1 hold 22 to 41 with one step missing. id_p1 is 37 and id_q1 is 39, so no
     * name ending in 1 holds 38.
     */
    public static final int id_a1 = 22;
    public static final int id_a2 = 13;
    public static final int id_a4 = 16;
    public static final int id_a5 = 2;
    /**
     * Lowercase names ending in 7 run from 7 at id_a7 to 25 at id_s7 without a gap. id_u7 then
     * restarts at 0, and the run reaches 5 at id_z7.
     */
    public static final int id_a7 = 7;
    public static final int id_a8 = 16;
    public static final int id_a9 = 2;
    public static final int id_b1 = 23;
    public static final int id_b2 = 14;
    public static final int id_b3 = 0;
    public static final int id_b4 = 19;
    public static final int id_b7 = 8;
    public static final int id_b8 = 17;
    public static final int id_c0 = 0;
    public static final int id_c1 = 24;
    public static final int id_c2 = 15;
    public static final int id_c3 = 1;
    public static final int id_c4 = 20;
    public static final int id_c5 = 0;
    public static final int id_c6 = 0;
    public static final int id_c7 = 9;
    public static final int id_c8 = 18;
    public static final int id_d0 = 1;
    public static final int id_d1 = 25;
    public static final int id_d2 = 16;
    public static final int id_d3 = 2;
    public static final int id_d4 = 21;
    public static final int id_d5 = 1;
    public static final int id_d6 = 1;
    public static final int id_d7 = 10;
    public static final int id_d8 = 19;
    public static final int id_e1 = 26;
    public static final int id_e2 = 17;
    public static final int id_e5 = 2;
    public static final int id_e6 = 2;
    public static final int id_e7 = 11;
    public static final int id_e8 = 20;
    public static final int id_f0 = 0;
    public static final int id_f1 = 27;
    public static final int id_f2 = 18;
    public static final int id_f4 = 0;
    public static final int id_f6 = 3;
    public static final int id_f7 = 12;
    public static final int id_f8 = 21;
    public static final int id_g0 = 1;
    public static final int id_g1 = 28;
    public static final int id_g2 = 19;
    public static final int id_g4 = 1;
    public static final int id_g6 = 4;
    public static final int id_g7 = 13;
    public static final int id_g8 = 22;
    public static final int id_h0 = 2;
    public static final int id_h1 = 29;
    public static final int id_h2 = 20;
    public static final int id_h4 = 2;
    public static final int id_h6 = 5;
    public static final int id_h7 = 14;
    public static final int id_h8 = 23;
    public static final int id_i0 = 3;
    public static final int id_i1 = 30;
    public static final int id_i2 = 21;
    public static final int id_i6 = 6;
    public static final int id_i7 = 15;
    public static final int id_i8 = 24;
    public static final int id_j0 = 4;
    public static final int id_j1 = 31;
    public static final int id_j2 = 22;
    public static final int id_j4 = 1;
    public static final int id_j6 = 7;
    public static final int id_j7 = 16;
    public static final int id_j8 = 25;
    public static final int id_k0 = 5;
    public static final int id_k1 = 32;
    public static final int id_k2 = 23;
    public static final int id_k4 = 2;
    public static final int id_k6 = 8;
    public static final int id_k7 = 17;
    public static final int id_k8 = 26;
    /**
     * id_l to id_s hold 0 to 7, and id_v to id_x hold 0 to 2. With the id_F and id_S runs, the
     * digitless names start over from a low value four times.
     */
    public static final int id_l = 0;
    public static final int id_l0 = 6;
    public static final int id_l1 = 33;
    public static final int id_l4 = 3;
    public static final int id_l6 = 9;
    public static final int id_l7 = 18;
    public static final int id_l8 = 27;
    public static final int id_m = 1;
    public static final int id_m0 = 7;
    public static final int id_m1 = 34;
    public static final int id_m2 = 0;
    public static final int id_m4 = 4;
    public static final int id_m7 = 19;
    public static final int id_m8 = 28;
    public static final int id_n = 2;
    public static final int id_n0 = 8;
    public static final int id_n1 = 35;
    public static final int id_n2 = 1;
    public static final int id_n4 = 6;
    public static final int id_n6 = 0;
    public static final int id_n7 = 20;
    public static final int id_n8 = 29;
    public static final int id_o = 3;
    public static final int id_o0 = 9;
    public static final int id_o1 = 36;
    public static final int id_o4 = 7;
    public static final int id_o6 = 1;
    public static final int id_o7 = 21;
    public static final int id_o8 = 30;
    public static final int id_p = 4;
    public static final int id_p0 = 10;
    public static final int id_p1 = 37;
    public static final int id_p4 = 8;
    public static final int id_p6 = 2;
    public static final int id_p7 = 22;
    public static final int id_p8 = 31;
    public static final int id_q = 5;
    public static final int id_q0 = 11;
    public static final int id_q1 = 39;
    public static final int id_q4 = 9;
    public static final int id_q6 = 3;
    public static final int id_q7 = 23;
    public static final int id_q8 = 32;
    public static final int id_r = 6;
    public static final int id_r0 = 12;
    public static final int id_r1 = 40;
    public static final int id_r5 = 0;
    public static final int id_r6 = 4;
    public static final int id_r7 = 24;
    public static final int id_r8 = 33;
    public static final int id_s = 7;
    public static final int id_s0 = 13;
    public static final int id_s1 = 41;
    public static final int id_s4 = 0;
    public static final int id_s5 = 1;
    public static final int id_s6 = 5;
    public static final int id_s7 = 25;
    public static final int id_s8 = 34;
    public static final int id_t0 = 14;
    public static final int id_t3 = 0;
    public static final int id_t4 = 1;
    public static final int id_t5 = 2;
    public static final int id_t6 = 6;
    public static final int id_t8 = 35;
    public static final int id_u0 = 15;
    public static final int id_u1 = 0;
    public static final int id_u3 = 1;
    public static final int id_u4 = 2;
    public static final int id_u5 = 3;
    public static final int id_u6 = 9;
    public static final int id_u7 = 0;
    public static final int id_u8 = 36;
    public static final int id_v = 0;
    public static final int id_v0 = 16;
    public static final int id_v1 = 1;
    public static final int id_v4 = 3;
    public static final int id_v5 = 4;
    public static final int id_v6 = 10;
    public static final int id_v7 = 1;
    public static final int id_v8 = 37;
    public static final int id_w = 1;
    public static final int id_w0 = 17;
    public static final int id_w1 = 2;
    public static final int id_w4 = 4;
    public static final int id_w7 = 2;
    public static final int id_w8 = 38;
    public static final int id_x = 2;
    public static final int id_x0 = 18;
    public static final int id_x1 = 3;
    public static final int id_x3 = 0;
    public static final int id_x4 = 5;
    public static final int id_x5 = 0;
    public static final int id_x7 = 3;
    public static final int id_x8 = 39;
    public static final int id_y0 = 19;
    public static final int id_y1 = 4;
    public static final int id_y3 = 1;
    public static final int id_y4 = 6;
    public static final int id_y5 = 1;
    public static final int id_y7 = 4;
    public static final int id_y8 = 40;
    public static final int id_z0 = 20;
    public static final int id_z1 = 5;
    public static final int id_z3 = 2;
    public static final int id_z4 = 7;
    public static final int id_z5 = 2;
    public static final int id_z6 = 0;
    public static final int id_z7 = 5;
    public static final int id_z8 = 41;
    /**
     * Twenty-nine entries in ascending order, so valid positions are 0 to 28. Several values recur
     * at other positions in other arrays. 2130969143 sits at 13 here but at 3 in styleable_e, and
     * 2130969004 at 12 here is the only entry of styleable_y2. A position read against the wrong
     * array therefore returns an unrelated value and raises no error.
     */
    public static final int[] styleable_a = {
        2130968653, 2130968661, 2130968662, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899,
        2130968900, 2130968939, 2130968970, 2130968971, 2130969004, 2130969143, 2130969150, 2130969156,
        2130969157, 2130969162, 2130969184, 2130969210, 2130969340, 2130969588, 2130969648, 2130969667,
        2130969668, 2130969804, 2130969808, 2130969948, 2130969963
    };
    /**
     * Single entry, so 0 is its only valid position. The same value also opens styleable_v2,
     * styleable_r3 and styleable_M5 at position 0.
     */
    public static final int[] styleable_b = {16842931};
    /**
     * Its single value is also position 0 of styleable_C0, where 16843072 follows at position 1.
     * That second value is position 0 of styleable_b0.
     */
    public static final int[] styleable_c = {16843071};
    /**
     * Empty array, so its length is 0. Every position, 0 included, throws
     * ArrayIndexOutOfBoundsException, and a loop bounded by its length runs zero times.
     */
    public static final int[] styleable_d = {};
    /**
     * Six ascending entries, five of which also appear in styleable_a. Because 2130968825 sits at
     * position 2 here, the values 2130969143, 2130969808 and 2130969963 fall at 3, 4 and 5. In
     * styleable_a the same values sit at 13, 26 and 28.
     */
    public static final int[] styleable_e = {2130968653, 2130968661, 2130968825, 2130969143, 2130969808, 2130969963};
    public static final int[] styleable_f = {2130969036, 2130969190};
    /**
     * Eight entries, so positions run 0 to 7. Position 6 selects 2130969744, and position 7
     * selects the last entry, 2130969751. Position 8 is out of range.
     */
    public static final int[] styleable_g = {16842994, 2130968719, 2130968722, 2130969328, 2130969329, 2130969583, 2130969744, 2130969751};
    /**
     * Holds the same six values in the same order as styleable_L6, but each initializer creates
     * its own array. The two therefore compare unequal with ==, while Arrays.equals reports them
     * equal.
     */
    public static final int[] styleable_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 sits at position 1 here, at position 0 in styleable_j, and is the only entry of
     * styleable_M6. Each of those positions is correct only for its own array.
     */
    public static final int[] styleable_i = {16842960, 16843161};
    public static final int[] styleable_j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] styleable_k = {16842964, 16843919, 16844096, 2130969004, 2130969037, 2130969318, 2130969319, 2130969793};
    public static final int[] styleable_t = {2130969784, 2130969785, 2130969789, 2130969790};
    public static final int[] styleable_u = {2130969313, 2130969314, 2130969315};
    /**
     * Like styleable_d, it has zero length, so any position throws ArrayIndexOutOfBoundsException.
     * It is a separate array object from styleable_d even though both contents are empty.
     */
    public static final int[] styleable_y = {};
    public static final int[] styleable_z = {16843033, 2130969774, 2130969946, 2130969947};
    public static final int[] styleable_A = {16843074, 2130969942, 2130969943, 2130969944};
    public static final int[] styleable_B = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] styleable_C = {
        16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968983, 2130968984,
        2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130969008, 2130969078,
        2130969114, 2130969124, 2130969237, 2130969321, 2130969859, 2130969915
    };
    /**
     * The two smaller values come first, at positions 0 and 1. From position 2 the entries rise by
     * one from 2130968579, so position k holds 2130968577 + k up to k = 14. 2130968592 is absent,
     * though, and position 15 holds 2130968593. An entry therefore cannot be computed from its
     * position; it has to be read from the array.
     */
    public static final int[] styleable_D = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
        2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
        2130968610, 2130968611, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968646,
        2130968691, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968724, 2130968725,
        2130968765, 2130968777, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844,
        2130968845, 2130968863, 2130968865, 2130968876, 2130968910, 2130968960, 2130968965, 2130968966,
        2130968973, 2130968978, 2130968995, 2130968996, 2130969000, 2130969001, 2130969003, 2130969156,
        2130969178, 2130969324, 2130969325, 2130969326, 2130969327, 2130969330, 2130969331, 2130969332,
        2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969619, 2130969620,
        2130969621, 2130969647, 2130969649, 2130969675, 2130969677, 2130969678, 2130969679, 2130969704,
        2130969709, 2130969711, 2130969712, 2130969762, 2130969763, 2130969822, 2130969882, 2130969884,
        2130969885, 2130969886, 2130969888, 2130969889, 2130969890, 2130969891, 2130969903, 2130969904,
        2130969966, 2130969967, 2130969970, 2130969971, 2130970027, 2130970043, 2130970044, 2130970045,
        2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052
    };
    public static final int[] styleable_E = {
        2130968654, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130969158, 2130969159,
        2130969496, 2130969596, 2130970025, 2130970026
    };
    public static final int[] styleable_R = {16843065, 2130969148, 2130969185, 2130969525, 2130969736, 2130969738, 2130969980, 2130969983, 2130969988};
    public static final int[] styleable_a0 = {
        2130968663, 2130969004, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
        2130969060, 2130969151, 2130969506, 2130969587, 2130969612, 2130969614, 2130969615, 2130969689
    };
    public static final int[] styleable_b0 = {16843072, 2130969204};
    /**
     * Twenty-two entries. Positions 13 to 19 hold the same seven values that make up styleable_j3
     * at 0 to 6, an offset of 13. Positions 20 and 21 hold the pair that forms styleable_T4.
     */
    public static final int[] styleable_e0 = {
        16843039, 16843040, 16843840, 2130968663, 2130968678, 2130968679, 2130968680, 2130968681,
        2130968682, 2130968684, 2130968685, 2130968686, 2130969133, 2130969441, 2130969442, 2130969443,
        2130969612, 2130969614, 2130969615, 2130969618, 2130969723, 2130969731
    };
    public static final int[] styleable_A0 = {2130968627};
    public static final int[] styleable_B0 = {2130969674, 2130969734};
    public static final int[] styleable_C0 = {
        16843071, 16843072, 2130968655, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744,
        2130968745, 2130968901, 2130968902, 2130968904, 2130968905, 2130968907, 2130969948
    };
    public static final int[] styleable_D0 = {16843016, 2130968762, 2130968763, 2130968764};
    public static final int[] styleable_E0 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968769, 2130968770,
        2130968774, 2130968775, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784,
        2130968785, 2130968786, 2130968787, 2130968788, 2130968793, 2130968794, 2130968795, 2130968797,
        2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969020,
        2130969149, 2130969163, 2130969168, 2130969691, 2130969723, 2130969731, 2130969740, 2130969905,
        2130969921
    };
    public static final int[] styleable_t1 = {2130968768, 2130968789, 2130968790, 2130968791, 2130969715, 2130969752, 2130969754};
    public static final int[] styleable_B1 = {2130969186, 2130969188, 2130969189};
    public static final int[] styleable_F1 = {2130968814, 2130968817};
    /**
     * Three entries. The value at position 1 is the only entry of styleable_S5, where it is read
     * at position 0 instead.
     */
    public static final int[] styleable_I1 = {2130968815, 2130969479, 2130969718};
    public static final int[] styleable_M1 = {
        2130968829, 2130968830, 2130968831, 2130968908, 2130969039, 2130969040, 2130969041, 2130969042,
        2130969043, 2130969044, 2130969045, 2130969046, 2130969053, 2130969126, 2130969499, 2130969699,
        2130969701, 2130969794, 2130969948, 2130969950, 2130969951, 2130969958, 2130969962, 2130969965
    };
    public static final int[] styleable_l2 = {2130969251, 2130969252};
    public static final int[] styleable_o2 = {16843173, 16843551, 16844359, 2130968628, 2130969233};
    /**
     * Shares its first two values, at positions 0 and 1, with styleable_D4, so those two positions
     * select the same values in both arrays. 2130968726, at position 2 here, is at 5 in
     * styleable_D4 and at 0 in styleable_Q4.
     */
    public static final int[] styleable_p2 = {16843015, 2130968715, 2130968726, 2130968727};
    /**
     * Shares its first 13 entries, positions 0 to 12, with styleable_t2. styleable_t2 then inserts
     * 16843189 and 16843190 at 13 and 14. As a result 16843551, at position 13 here, sits at
     * position 15 there.
     */
    public static final int[] styleable_q2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
        16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968633, 2130968634, 2130968673, 2130968674, 2130968675, 2130968759, 2130968890, 2130968891,
        2130968982, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
        2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109,
        2130969110, 2130969111, 2130969112, 2130969137, 2130969253, 2130969254, 2130969255, 2130969256,
        2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
        2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
        2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
        2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
        2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
        2130969297, 2130969298, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
        2130969306, 2130969307, 2130969308, 2130969311, 2130969316, 2130969576, 2130969577, 2130969627,
        2130969635, 2130969641, 2130969669, 2130969670, 2130969671, 2130969991, 2130969993, 2130969995,
        2130970032
    };
    public static final int[] styleable_r2 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
        16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968673, 2130968674,
        2130968675, 2130968759, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968887,
        2130968890, 2130968891, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
        2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969108,
        2130969109, 2130969110, 2130969111, 2130969112, 2130969137, 2130969245, 2130969253, 2130969254,
        2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
        2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
        2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
        2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
        2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
        2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969302, 2130969303,
        2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969311, 2130969312, 2130969316
    };
    public static final int[] styleable_s2 = {2130968893, 2130969640};
    public static final int[] styleable_t2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
        16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
        16843770, 16843840, 2130968633, 2130968634, 2130968673, 2130968674, 2130968675, 2130968759,
        2130968886, 2130968890, 2130968891, 2130968958, 2130968982, 2130969094, 2130969095, 2130969096,
        2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
        2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969137,
        2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
        2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
        2130969269, 2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
        2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
        2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
        2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969302, 2130969303,
        2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969311, 2130969316, 2130969576,
        2130969577, 2130969627, 2130969635, 2130969641, 2130969671, 2130969993, 2130969995
    };
    public static final int[] styleable_u2 = {2130969232, 2130969792};
    public static final int[] styleable_v2 = {16842931, 2130969248, 2130969249, 2130969250, 2130969299, 2130969309, 2130969310};
    public static final int[] styleable_w2 = {
        2130968643, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968940,
        2130968941, 2130968942, 2130969521
    };
    public static final int[] styleable_x2 = {2130968641, 2130968642, 2130968672, 2130968837, 2130968987, 2130969132, 2130969761, 2130969927};
    public static final int[] styleable_y2 = {2130969004};
    public static final int[] styleable_z2 = {2130968828, 2130969004, 2130969047, 2130969149, 2130969740, 2130969746};
    public static final int[] styleable_A2 = {2130968676, 2130968677};
    public static final int[] styleable_D2 = {
        16842766, 2130968663, 2130968664, 2130968690, 2130969004, 2130969020, 2130969061, 2130969062,
        2130969149, 2130969160, 2130969498, 2130969664, 2130969691, 2130969723, 2130969731, 2130969740,
        2130970019
    };
    /**
     * Its only value is also position 0 of styleable_A2, where 2130968677 follows at position 1.
     */
    public static final int[] styleable_T2 = {2130968676};
    public static final int[] styleable_V2 = {2130969221, 2130969322};
    /**
     * Seven consecutive values, so position i holds 2130969115 + i for i from 0 to 6. Position 7
     * and above are out of range.
     */
    public static final int[] styleable_Y2 = {2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121};
    public static final int[] styleable_Z2 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969113, 2130969123, 2130969124, 2130969125,
        2130970000
    };
    public static final int[] styleable_a3 = {16843017, 16843264, 2130969127};
    public static final int[] styleable_e3 = {16842755, 16842960, 16842961};
    public static final int[] styleable_f3 = {16842755, 16842961};
    public static final int[] styleable_g3 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    public static final int[] styleable_h3 = {16843173, 16844052};
    public static final int[] styleable_i3 = {
        2130968630, 2130968687, 2130968709, 2130968909, 2130968929, 2130969179, 2130969180, 2130969181,
        2130969182, 2130969610, 2130969693, 2130969694, 2130969696, 2130970034
    };
    public static final int[] styleable_j3 = {2130969441, 2130969442, 2130969443, 2130969612, 2130969614, 2130969615, 2130969618};
    /**
     * Nineteen entries. Unlike styleable_l3 and styleable_n3, it includes 16843552 and 16843553.
     * So 16843554 sits at position 3 here but at position 1 in those two arrays.
     */
    public static final int[] styleable_k3 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968932, 2130969131, 2130969576, 2130969578, 2130969991,
        2130969993, 2130969995
    };
    /**
     * Twenty-one entries, and the first 16 match styleable_n3 position by position. After that the
     * two diverge, because styleable_n3 puts 2130970035 at position 16. So 2130970036 is at 16
     * here but at 17 there.
     */
    public static final int[] styleable_l3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968932, 2130969131, 2130969576, 2130969578, 2130969993, 2130969995, 2130970036,
        2130970037, 2130970038, 2130970039, 2130970040
    };
    public static final int[] styleable_m3 = {
        2130968932, 2130968982, 2130969131, 2130969230, 2130969578, 2130969627, 2130969629, 2130969630,
        2130969631, 2130969632, 2130969755, 2130969993
    };
    public static final int[] styleable_n3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968932, 2130969131, 2130969576, 2130969578, 2130969993, 2130969995, 2130970035,
        2130970036, 2130970037, 2130970038, 2130970039
    };
    public static final int[] styleable_o3 = {2130969131, 2130969578, 2130969579, 2130969580, 2130969599, 2130969602, 2130969603, 2130969997, 2130969998, 2130969999, 2130970029, 2130970030, 2130970031};
    public static final int[] styleable_p3 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968673, 2130968674, 2130968675, 2130968759, 2130968890, 2130968891, 2130969137, 2130969253,
        2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
        2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
        2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
        2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
        2130969286, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
        2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969302, 2130969303,
        2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969311, 2130969316, 2130969497,
        2130969503, 2130969524, 2130969528
    };
    public static final int[] styleable_q3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968971, 2130968976, 2130969504, 2130969739};
    public static final int[] styleable_r3 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable_s3 = {2130969183, 2130969187};
    public static final int[] styleable_v3 = {16843436, 16843437};
    public static final int[] styleable_w3 = {2130968656, 2130968657, 2130968658, 2130968659};
    /**
     * Six consecutive values, so position i holds 2130969451 + i for i from 0 to 5. styleable_k5
     * follows the same pattern starting from 2130969530.
     */
    public static final int[] styleable_B3 = {2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456};
    public static final int[] styleable_C3 = {16843296, 16843916, 2130969747, 2130969748, 2130969749, 2130969750};
    public static final int[] styleable_J3 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968917,
        2130969004, 2130969162, 2130969164, 2130969165, 2130969166, 2130969169, 2130969170, 2130969691,
        2130969723, 2130969731, 2130969796, 2130969797, 2130969964
    };
    public static final int[] styleable_e4 = {2130968767, 2130969715, 2130969754};
    public static final int[] styleable_i4 = {16843277, 2130968946, 2130968947, 2130968948, 2130968949, 2130969594, 2130969676, 2130970054, 2130970055, 2130970056};
    public static final int[] styleable_r4 = {16843191, 16843192, 16843193, 16843194, 2130969202, 2130969214, 2130969215, 2130969222, 2130969223, 2130969227};
    public static final int[] styleable_C4 = {16843237, 2130968742, 2130968769, 2130968771, 2130968772, 2130968773, 2130968774, 2130969691, 2130969723, 2130969731, 2130969786, 2130969796, 2130969797};
    public static final int[] styleable_D4 = {16843015, 2130968715, 2130968718, 2130968720, 2130968721, 2130968726, 2130968758, 2130968776, 2130969026, 2130969032, 2130970020};
    public static final int[] styleable_O4 = {2130969787, 2130969788};
    public static final int[] styleable_P4 = {2130968972, 2130968974, 2130968975, 2130968977, 2130969238};
    public static final int[] styleable_Q4 = {2130968726, 2130970020};
    public static final int[] styleable_T4 = {2130969723, 2130969731};
    public static final int[] styleable_W4 = {2130969930, 2130969931, 2130969932, 2130969984, 2130969985, 2130969986};
    /**
     * Same length as styleable_b5 and identical to it at positions 1 and 2. Only position 0
     * differs: 16843958 here, 16842804 there.
     */
    public static final int[] styleable_X4 = {16843958, 16844159, 2130969321};
    public static final int[] styleable_b5 = {16842804, 16844159, 2130969321};
    public static final int[] styleable_f5 = {2130968816, 2130969231};
    public static final int[] styleable_g5 = {2130969341, 2130969343, 2130969587, 2130969805, 2130969949};
    public static final int[] styleable_h5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleable_i5 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968894,
        2130969169, 2130969170, 2130969597, 2130969737, 2130969973
    };
    public static final int[] styleable_j5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969663, 2130969798};
    public static final int[] styleable_k5 = {2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535};
    public static final int[] styleable_l5 = {2130968633, 2130968634, 2130968982, 2130969575, 2130969577, 2130969627, 2130969669, 2130969670, 2130969671, 2130969993};
    public static final int[] styleable_m5 = {2130969600, 2130969604};
    public static final int[] styleable_n5 = {2130968638, 2130968931, 2130969245, 2130969536, 2130969576, 2130969741};
    public static final int[] styleable_o5 = {2130968950, 2130969246};
    public static final int[] styleable_p5 = {2130969856, 2130969857, 2130969858};
    public static final int[] styleable_q5 = {16843093, 16843097, 16843173, 2130969440, 2130969723};
    public static final int[] styleable_w5 = {
        2130968663, 2130969004, 2130969200, 2130969201, 2130969206, 2130969207, 2130969211, 2130969212,
        2130969213, 2130969225, 2130969226, 2130969227, 2130969236, 2130969505
    };
    public static final int[] styleable_L5 = {2130969142, 2130969209, 2130969507, 2130969612, 2130969618};
    public static final int[] styleable_M5 = {
        16842931, 16842964, 16842973, 16843039, 2130968693, 2130968974, 2130968975, 2130968993,
        2130969004, 2130969142, 2130969201, 2130969203, 2130969205, 2130969206, 2130969207, 2130969208,
        2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
        2130969224, 2130969227, 2130969228, 2130969505, 2130969723, 2130969731, 2130969799, 2130969800,
        2130969801, 2130969802, 2130969975
    };
    public static final int[] styleable_N5 = {2130968813, 2130969854};
    public static final int[] styleable_O5 = {
        2130968645, 2130968979, 2130968980, 2130968981, 2130969320, 2130969493, 2130969502, 2130969582,
        2130969592, 2130969606, 2130969692, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773,
        2130969976, 2130969977, 2130969978
    };
    public static final int[] styleable_P5 = {16843126, 16843465, 2130969609};
    public static final int[] styleable_Q5 = {2130969783};
    public static final int[] styleable_R5 = {16842972, 16843551, 2130969287, 2130969576, 2130970032};
    public static final int[] styleable_S5 = {2130969479};
    public static final int[] styleable_U5 = {2130969526, 2130970024};
    public static final int[] styleable_V5 = {2130969611, 2130969617};
    public static final int[] styleable_W5 = {16842948, 16842987, 16842993, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969247, 2130969690, 2130969760, 2130969775};
    public static final int[] styleable_X5 = {2130969192};
    public static final int[] styleable_Y5 = {2130968683};
    public static final int[] styleable_a6 = {16842970, 16843039, 16843296, 16843364, 2130968818, 2130968879, 2130968952, 2130969134, 2130969173, 2130969244, 2130969672, 2130969673, 2130969702, 2130969703, 2130969803, 2130969812, 2130970033};
    public static final int[] styleable_b6 = {2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922};
    public static final int[] styleable_m6 = {2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130969723, 2130969731, 2130969796, 2130969797};
    public static final int[] styleable_w6 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969138, 2130969139, 2130969234, 2130969235,
        2130969928, 2130969929, 2130969933, 2130969934, 2130969935, 2130969939, 2130969940, 2130969941,
        2130969945, 2130969980, 2130969981, 2130969982, 2130969987
    };
    public static final int[] styleable_x6 = {2130969757, 2130969758, 2130969759};
    public static final int[] styleable_y6 = {16843039, 2130968613, 2130968635, 2130968660, 2130968663, 2130968664, 2130969004, 2130969494, 2130969723, 2130969731};
    public static final int[] styleable_J6 = {16842930, 16843126, 16843131, 16843362, 2130969648};
    public static final int[] styleable_K6 = {16842960, 2130968892};
    public static final int[] styleable_L6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable_M6 = {16843161};
    public static final int[] styleable_N6 = {2130968953};
    public static final int[] styleable_O6 = {16843044, 16843045, 16843074, 2130969743, 2130969768, 2130969818, 2130969819, 2130969823, 2130969936, 2130969937, 2130969938, 2130969979, 2130969989, 2130969990};
    /**
     * Its single value is also the last entry of styleable_Q4, at position 1, and of styleable_D4,
     * at position 10.
     */
    public static final int[] styleable_P6 = {2130970020};
    public static final int[] styleable_R6 = {16842754, 16842994, 16843087};
    /**
     * Twenty-six entries. Positions 0 to 21 hold 2130969826 plus the position, so 21 gives
     * 2130969847. 2130969848 and 2130969850 are absent, so position 22 holds 2130969849 and
     * position 23 holds 2130969851.
     */
    public static final int[] styleable_S6 = {
        2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833,
        2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841,
        2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969849, 2130969851,
        2130969852, 2130969853
    };
    public static final int[] styleable_t7 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969114, 2130969124, 2130969859, 2130969915
    };
    public static final int[] styleable_H7 = {2130969910};
    public static final int[] styleable_J7 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968698, 2130968699,
        2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707,
        2130968708, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130969012,
        2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969027, 2130969028, 2130969029,
        2130969030, 2130969031, 2130969033, 2130969034, 2130969038, 2130969144, 2130969145, 2130969146,
        2130969147, 2130969152, 2130969153, 2130969154, 2130969155, 2130969622, 2130969623, 2130969624,
        2130969625, 2130969626, 2130969637, 2130969638, 2130969639, 2130969660, 2130969661, 2130969662,
        2130969723, 2130969731, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969809,
        2130969810, 2130969811
    };
    /**
     * Its first value, 16842804, is also position 0 of styleable_B, styleable_C, styleable_b5,
     * styleable_c9 and styleable_E0. The entries after it differ in every one of those arrays.
     */
    public static final int[] styleable_X8 = {16842804, 2130969018, 2130969019};
    /**
     * Thirty entries. The six values from 2130968895 to 2130968900 sit at positions 5 to 10 here
     * but at 3 to 8 in styleable_a.
     */
    public static final int[] styleable_b9 = {
        16842927, 16843072, 2130968717, 2130968826, 2130968827, 2130968895, 2130968896, 2130968897,
        2130968898, 2130968899, 2130968900, 2130969340, 2130969342, 2130969495, 2130969505, 2130969585,
        2130969586, 2130969648, 2130969804, 2130969806, 2130969807, 2130969948, 2130969952, 2130969953,
        2130969954, 2130969955, 2130969956, 2130969957, 2130969960, 2130969961
    };
    public static final int[] styleable_c9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663};
    public static final int[] styleable_d9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969991};
    public static final int[] styleable_e9 = {16842960, 2130968652, 2130968888, 2130968889, 2130968998, 2130969246, 2130969573, 2130969627, 2130969776, 2130969992, 2130969994};
    public static final int[] styleable_f9 = {2130968892, 2130969685, 2130969686, 2130969687, 2130969688};
    public static final int[] styleable_g9 = {16842752, 16842970, 2130969613, 2130969616, 2130969926};
    public static final int[] styleable_h9 = {16842964, 2130968663, 2130968664};
    /**
     * Its single value opens styleable_q2, styleable_r2, styleable_t2, styleable_p3 and
     * styleable_W5 at position 0. In styleable_q3 it sits at position 1.
     */
    public static final int[] styleable_i9 = {16842948};
    /**
     * Three entries. 16842994, at position 1 here, is position 0 of styleable_g and position 1 of
     * styleable_R6. 16842960, at position 0 here, is position 0 of styleable_i and styleable_K6
     * and position 1 of styleable_e3.
     */
    public static final int[] styleable_j9 = {16842960, 16842994, 16842995};
}
