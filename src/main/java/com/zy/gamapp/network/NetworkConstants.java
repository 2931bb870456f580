/*
 * Holds integer code constants from 0 to 427 and two endpoint URL strings for the network package;
 * nothing here runs, and callers read the fields directly. Most values have several names: CODE_n
 * holds n, and each CODE_n_k suffix names that same n again, so any two names that share a number
 * compare equal. The values run without a break from 0 to 140, then thin out up to 289, and resume
 * as an unbroken run from 415 to 427.
 */
package com.zy.gamapp.network;

/**
 * The class is not final and keeps the default public constructor, so it can be instantiated or
 * extended, but every member is static and is read through the class name or a static import.
 */
public class NetworkConstants {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it; a changed number here only reaches those callers after they are recompiled as well.
     */
    public static final int CODE_0 = 0;
    /**
     * Zero is also the default value of any int field or array slot, so a code left unset
     * elsewhere already equals both CODE_0 and CODE_0_2.
     */
    public static final int CODE_0_2 = 0;
    /**
     * CODE_1 through CODE_1_4 all equal 1, so no two of them can be case labels in the same
     * switch, because the compiler rejects duplicate case values.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_1_2 = 1;
    public static final int CODE_1_3 = 1;
    public static final int CODE_1_4 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_2_2 = 2;
    public static final int CODE_2_3 = 2;
    public static final int CODE_2_4 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_3_2 = 3;
    public static final int CODE_3_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_4_2 = 4;
    public static final int CODE_4_3 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_5_2 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_6_2 = 6;
    public static final int CODE_6_3 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_7_2 = 7;
    public static final int CODE_7_3 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_8_2 = 8;
    public static final int CODE_8_3 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_9_2 = 9;
    public static final int CODE_9_3 = 9;
    /**
     * For example, CODE_10, CODE_10_2, CODE_10_3 and CODE_10_4 all hold 10, so a test written as
     * code == CODE_10_3 matches exactly the inputs that code == CODE_10 matches.
     */
    public static final int CODE_10 = 10;
    public static final int CODE_10_2 = 10;
    public static final int CODE_10_3 = 10;
    public static final int CODE_10_4 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_11_2 = 11;
    public static final int CODE_11_3 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_12_2 = 12;
    public static final int CODE_12_3 = 12;
    public static final int CODE_12_4 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_13_2 = 13;
    public static final int CODE_13_3 = 13;
    public static final int CODE_13_4 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_14_2 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_15_2 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_16_2 = 16;
    public static final int CODE_16_3 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_17_2 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_18_2 = 18;
    public static final int CODE_18_3 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_19_2 = 19;
    public static final int CODE_19_3 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_20_2 = 20;
    public static final int CODE_20_3 = 20;
    public static final int CODE_20_4 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_21_2 = 21;
    public static final int CODE_21_3 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_22_2 = 22;
    public static final int CODE_22_3 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_23_2 = 23;
    public static final int CODE_23_3 = 23;
    public static final int CODE_23_4 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_24_2 = 24;
    public static final int CODE_24_3 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_25_2 = 25;
    public static final int CODE_25_3 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_26_2 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_27_2 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_28_2 = 28;
    public static final int CODE_29 = 29;
    public static final int CODE_29_2 = 29;
    public static final int CODE_29_3 = 29;
    public static final int CODE_30 = 30;
    public static final int CODE_30_2 = 30;
    public static final int CODE_30_3 = 30;
    public static final int CODE_31 = 31;
    public static final int CODE_31_2 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_32_2 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_33_2 = 33;
    public static final int CODE_33_3 = 33;
    public static final int CODE_34 = 34;
    public static final int CODE_34_2 = 34;
    public static final int CODE_35 = 35;
    public static final int CODE_35_2 = 35;
    public static final int CODE_36 = 36;
    public static final int CODE_36_2 = 36;
    public static final int CODE_36_3 = 36;
    public static final int CODE_37 = 37;
    public static final int CODE_37_2 = 37;
    public static final int CODE_37_3 = 37;
    public static final int CODE_38 = 38;
    public static final int CODE_38_2 = 38;
    public static final int CODE_38_3 = 38;
    public static final int CODE_39 = 39;
    public static final int CODE_39_2 = 39;
    public static final int CODE_40 = 40;
    public static final int CODE_40_2 = 40;
    public static final int CODE_40_3 = 40;
    public static final int CODE_41 = 41;
    public static final int CODE_41_2 = 41;
    public static final int CODE_42 = 42;
    public static final int CODE_42_2 = 42;
    public static final int CODE_43 = 43;
    public static final int CODE_43_2 = 43;
    public static final int CODE_44 = 44;
    public static final int CODE_44_2 = 44;
    /**
     * CODE_45 has no suffixed alias, and neither do some other values such as 49, 96 and 100; the
     * number of names per value ranges from one to four.
     */
    public static final int CODE_45 = 45;
    public static final int CODE_46 = 46;
    public static final int CODE_46_2 = 46;
    public static final int CODE_47 = 47;
    public static final int CODE_47_2 = 47;
    public static final int CODE_47_3 = 47;
    public static final int CODE_48 = 48;
    public static final int CODE_48_2 = 48;
    public static final int CODE_49 = 49;
    public static final int CODE_50 = 50;
    public static final int CODE_50_2 = 50;
    public static final int CODE_50_3 = 50;
    public static final int CODE_50_4 = 50;
    public static final int CODE_51 = 51;
    public static final int CODE_51_2 = 51;
    public static final int CODE_51_3 = 51;
    public static final int CODE_52 = 52;
    public static final int CODE_52_2 = 52;
    public static final int CODE_52_3 = 52;
    public static final int CODE_53 = 53;
    public static final int CODE_53_2 = 53;
    public static final int CODE_53_3 = 53;
    public static final int CODE_53_4 = 53;
    public static final int CODE_54 = 54;
    public static final int CODE_54_2 = 54;
    public static final int CODE_54_3 = 54;
    public static final int CODE_55 = 55;
    public static final int CODE_55_2 = 55;
    public static final int CODE_55_3 = 55;
    public static final int CODE_55_4 = 55;
    public static final int CODE_56 = 56;
    public static final int CODE_56_2 = 56;
    public static final int CODE_56_3 = 56;
    public static final int CODE_57 = 57;
    public static final int CODE_57_2 = 57;
    public static final int CODE_57_3 = 57;
    public static final int CODE_58 = 58;
    public static final int CODE_58_2 = 58;
    public static final int CODE_58_3 = 58;
    public static final int CODE_59 = 59;
    public static final int CODE_59_2 = 59;
    public static final int CODE_59_3 = 59;
    public static final int CODE_60 = 60;
    public static final int CODE_60_2 = 60;
    public static final int CODE_61 = 61;
    public static final int CODE_61_2 = 61;
    public static final int CODE_62 = 62;
    public static final int CODE_62_2 = 62;
    public static final int CODE_63 = 63;
    public static final int CODE_63_2 = 63;
    public static final int CODE_64 = 64;
    public static final int CODE_64_2 = 64;
    public static final int CODE_64_3 = 64;
    public static final int CODE_65 = 65;
    public static final int CODE_65_2 = 65;
    public static final int CODE_65_3 = 65;
    public static final int CODE_66 = 66;
    public static final int CODE_66_2 = 66;
    public static final int CODE_66_3 = 66;
    public static final int CODE_67 = 67;
    public static final int CODE_67_2 = 67;
    public static final int CODE_67_3 = 67;
    public static final int CODE_68 = 68;
    public static final int CODE_68_2 = 68;
    public static final int CODE_68_3 = 68;
    public static final int CODE_69 = 69;
    public static final int CODE_69_2 = 69;
    public static final int CODE_69_3 = 69;
    public static final int CODE_70 = 70;
    public static final int CODE_70_2 = 70;
    public static final int CODE_70_3 = 70;
    public static final int CODE_71 = 71;
    public static final int CODE_71_2 = 71;
    public static final int CODE_71_3 = 71;
    public static final int CODE_72 = 72;
    public static final int CODE_72_2 = 72;
    public static final int CODE_72_3 = 72;
    public static final int CODE_73 = 73;
    public static final int CODE_73_2 = 73;
    public static final int CODE_73_3 = 73;
    public static final int CODE_74 = 74;
    public static final int CODE_74_2 = 74;
    public static final int CODE_74_3 = 74;
    public static final int CODE_75 = 75;
    public static final int CODE_75_2 = 75;
    public static final int CODE_75_3 = 75;
    public static final int CODE_76 = 76;
    public static final int CODE_76_2 = 76;
    public static final int CODE_76_3 = 76;
    public static final int CODE_77 = 77;
    public static final int CODE_77_2 = 77;
    public static final int CODE_77_3 = 77;
    public static final int CODE_78 = 78;
    public static final int CODE_78_2 = 78;
    public static final int CODE_79 = 79;
    public static final int CODE_79_2 = 79;
    public static final int CODE_79_3 = 79;
    public static final int CODE_80 = 80;
    public static final int CODE_80_2 = 80;
    public static final int CODE_81 = 81;
    public static final int CODE_81_2 = 81;
    public static final int CODE_82 = 82;
    public static final int CODE_82_2 = 82;
    public static final int CODE_83 = 83;
    public static final int CODE_83_2 = 83;
    public static final int CODE_84 = 84;
    public static final int CODE_84_2 = 84;
    public static final int CODE_85 = 85;
    public static final int CODE_85_2 = 85;
    public static final int CODE_86 = 86;
    public static final int CODE_86_2 = 86;
    public static final int CODE_87 = 87;
    public static final int CODE_87_2 = 87;
    public static final int CODE_88 = 88;
    public static final int CODE_88_2 = 88;
    public static final int CODE_89 = 89;
    public static final int CODE_89_2 = 89;
    public static final int CODE_90 = 90;
    public static final int CODE_90_2 = 90;
    public static final int CODE_91 = 91;
    public static final int CODE_91_2 = 91;
    public static final int CODE_91_3 = 91;
    public static final int CODE_92 = 92;
    public static final int CODE_92_2 = 92;
    public static final int CODE_93 = 93;
    public static final int CODE_93_2 = 93;
    public static final int CODE_94 = 94;
    public static final int CODE_94_2 = 94;
    public static final int CODE_95 = 95;
    public static final int CODE_95_2 = 95;
    public static final int CODE_96 = 96;
    public static final int CODE_97 = 97;
    public static final int CODE_97_2 = 97;
    public static final int CODE_98 = 98;
    public static final int CODE_98_2 = 98;
    public static final int CODE_99 = 99;
    public static final int CODE_99_2 = 99;
    /**
     * NetworkResultCodes.CODE_100 holds the same value, and 9, 16 and 20 also appear in both
     * classes, so a raw int alone does not show which class a caller compared it against.
     */
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_101_2 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_102_2 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_103_2 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_106_2 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_108_2 = 108;
    public static final int CODE_108_3 = 108;
    public static final int CODE_109 = 109;
    public static final int CODE_109_2 = 109;
    public static final int CODE_109_3 = 109;
    public static final int CODE_110 = 110;
    public static final int CODE_110_2 = 110;
    public static final int CODE_111 = 111;
    public static final int CODE_111_2 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_112_2 = 112;
    public static final int CODE_112_3 = 112;
    public static final int CODE_113 = 113;
    public static final int CODE_113_2 = 113;
    public static final int CODE_114 = 114;
    public static final int CODE_114_2 = 114;
    public static final int CODE_115 = 115;
    public static final int CODE_115_2 = 115;
    public static final int CODE_115_3 = 115;
    public static final int CODE_116 = 116;
    public static final int CODE_117 = 117;
    public static final int CODE_117_2 = 117;
    public static final int CODE_118 = 118;
    public static final int CODE_118_2 = 118;
    public static final int CODE_118_3 = 118;
    public static final int CODE_119 = 119;
    public static final int CODE_119_2 = 119;
    public static final int CODE_119_3 = 119;
    public static final int CODE_120 = 120;
    public static final int CODE_120_2 = 120;
    public static final int CODE_121 = 121;
    public static final int CODE_122 = 122;
    public static final int CODE_122_2 = 122;
    public static final int CODE_123 = 123;
    public static final int CODE_123_2 = 123;
    public static final int CODE_123_3 = 123;
    public static final int CODE_124 = 124;
    public static final int CODE_124_2 = 124;
    public static final int CODE_125 = 125;
    public static final int CODE_126 = 126;
    public static final int CODE_127 = 127;
    public static final int CODE_127_2 = 127;
    public static final int CODE_128 = 128;
    public static final int CODE_128_2 = 128;
    public static final int CODE_129 = 129;
    public static final int CODE_129_2 = 129;
    public static final int CODE_130 = 130;
    public static final int CODE_130_2 = 130;
    public static final int CODE_131 = 131;
    public static final int CODE_131_2 = 131;
    public static final int CODE_132 = 132;
    public static final int CODE_132_2 = 132;
    public static final int CODE_133 = 133;
    public static final int CODE_133_2 = 133;
    public static final int CODE_133_3 = 133;
    public static final int CODE_134 = 134;
    public static final int CODE_134_2 = 134;
    public static final int CODE_135 = 135;
    public static final int CODE_135_2 = 135;
    public static final int CODE_136 = 136;
    public static final int CODE_137 = 137;
    public static final int CODE_137_2 = 137;
    public static final int CODE_138 = 138;
    public static final int CODE_138_2 = 138;
    public static final int CODE_138_3 = 138;
    public static final int CODE_139 = 139;
    public static final int CODE_140 = 140;
    /**
     * From here the values skip numbers, for example from 140 to 144 and from 144 to 147. A range
     * test such as code >= CODE_140 && code <= CODE_289 therefore also admits values with no name
     * here, like 141.
     */
    public static final int CODE_144 = 144;
    public static final int CODE_147 = 147;
    public static final int CODE_148 = 148;
    public static final int CODE_152 = 152;
    public static final int CODE_153 = 153;
    public static final int CODE_154 = 154;
    public static final int CODE_155 = 155;
    public static final int CODE_156 = 156;
    public static final int CODE_157 = 157;
    public static final int CODE_158 = 158;
    public static final int CODE_159 = 159;
    public static final int CODE_161 = 161;
    public static final int CODE_162 = 162;
    public static final int CODE_163 = 163;
    public static final int CODE_164 = 164;
    public static final int CODE_165 = 165;
    public static final int CODE_168 = 168;
    public static final int CODE_169 = 169;
    public static final int CODE_170 = 170;
    /**
     * Above 140, aliases appear only on 170 and on some values between 200 and 222.
     */
    public static final int CODE_170_2 = 170;
    public static final int CODE_172 = 172;
    public static final int CODE_173 = 173;
    public static final int CODE_175 = 175;
    public static final int CODE_176 = 176;
    public static final int CODE_178 = 178;
    public static final int CODE_179 = 179;
    public static final int CODE_182 = 182;
    public static final int CODE_185 = 185;
    public static final int CODE_186 = 186;
    public static final int CODE_187 = 187;
    public static final int CODE_189 = 189;
    public static final int CODE_195 = 195;
    /**
     * The stretch from 200 through 224 is unbroken except for 213, making it the densest part of
     * the list after 140.
     */
    public static final int CODE_200 = 200;
    public static final int CODE_200_2 = 200;
    public static final int CODE_201 = 201;
    public static final int CODE_201_2 = 201;
    public static final int CODE_202 = 202;
    public static final int CODE_202_2 = 202;
    public static final int CODE_203 = 203;
    public static final int CODE_203_2 = 203;
    public static final int CODE_204 = 204;
    public static final int CODE_205 = 205;
    public static final int CODE_206 = 206;
    public static final int CODE_206_2 = 206;
    public static final int CODE_207 = 207;
    public static final int CODE_207_2 = 207;
    public static final int CODE_208 = 208;
    public static final int CODE_209 = 209;
    public static final int CODE_210 = 210;
    public static final int CODE_211 = 211;
    public static final int CODE_212 = 212;
    public static final int CODE_212_2 = 212;
    public static final int CODE_214 = 214;
    public static final int CODE_214_2 = 214;
    public static final int CODE_215 = 215;
    public static final int CODE_215_2 = 215;
    public static final int CODE_216 = 216;
    public static final int CODE_216_2 = 216;
    public static final int CODE_217 = 217;
    public static final int CODE_217_2 = 217;
    public static final int CODE_218 = 218;
    public static final int CODE_219 = 219;
    public static final int CODE_219_2 = 219;
    public static final int CODE_220 = 220;
    public static final int CODE_220_2 = 220;
    public static final int CODE_221 = 221;
    public static final int CODE_221_2 = 221;
    public static final int CODE_222 = 222;
    public static final int CODE_222_2 = 222;
    public static final int CODE_223 = 223;
    public static final int CODE_224 = 224;
    public static final int CODE_227 = 227;
    public static final int CODE_228 = 228;
    public static final int CODE_229 = 229;
    public static final int CODE_230 = 230;
    public static final int CODE_231 = 231;
    public static final int CODE_232 = 232;
    public static final int CODE_233 = 233;
    public static final int CODE_234 = 234;
    public static final int CODE_235 = 235;
    public static final int CODE_236 = 236;
    public static final int CODE_237 = 237;
    public static final int CODE_238 = 238;
    public static final int CODE_239 = 239;
    public static final int CODE_240 = 240;
    public static final int CODE_241 = 241;
    public static final int CODE_243 = 243;
    public static final int CODE_245 = 245;
    public static final int CODE_252 = 252;
    public static final int CODE_254 = 254;
    public static final int CODE_257 = 257;
    public static final int CODE_258 = 258;
    public static final int CODE_259 = 259;
    public static final int CODE_260 = 260;
    public static final int CODE_262 = 262;
    public static final int CODE_263 = 263;
    public static final int CODE_264 = 264;
    public static final int CODE_265 = 265;
    public static final int CODE_266 = 266;
    public static final int CODE_267 = 267;
    public static final int CODE_268 = 268;
    public static final int CODE_269 = 269;
    public static final int CODE_270 = 270;
    public static final int CODE_271 = 271;
    public static final int CODE_272 = 272;
    public static final int CODE_273 = 273;
    public static final int CODE_274 = 274;
    public static final int CODE_276 = 276;
    public static final int CODE_277 = 277;
    public static final int CODE_278 = 278;
    public static final int CODE_279 = 279;
    public static final int CODE_280 = 280;
    public static final int CODE_281 = 281;
    public static final int CODE_282 = 282;
    public static final int CODE_283 = 283;
    public static final int CODE_284 = 284;
    public static final int CODE_289 = 289;
    /**
     * Nothing lies between 289 and 415, so these thirteen values, 415 through 427, stand apart
     * from the rest as the last unbroken run, and none of them has an alias.
     */
    public static final int CODE_415 = 415;
    public static final int CODE_416 = 416;
    public static final int CODE_417 = 417;
    public static final int CODE_418 = 418;
    public static final int CODE_419 = 419;
    public static final int CODE_420 = 420;
    public static final int CODE_421 = 421;
    public static final int CODE_422 = 422;
    public static final int CODE_423 = 423;
    public static final int CODE_424 = 424;
    public static final int CODE_425 = 425;
    public static final int CODE_426 = 426;
    public static final int CODE_427 = 427;
    /**
     * Both strings are also compile-time constants that get inlined into their readers. This one
     * holds only scheme, host and path with no query string, so any parameters a request needs are
     * added by whoever builds it; its scheme is http, unlike the https of the URL below.
     */
    public static final String IMAGE_CHECK_API_URL = "http://as.dun.163.com/v5/image/base64Check";
    /**
     * The key query parameter is fixed inside this constant, so a caller that appends more
     * parameters must join them with & rather than ?. Changing the key means editing this string
     * and recompiling every class that reads it.
     */
    public static final String LOCATION_API_URL = "https://apis.map.qq.com/ws/location/v1/ip?key=YOUR_TENCENT_MAP_KEY";
}
