/*
 * Holds a fixed table of public int constants and int arrays, with no methods and no instance
 * state, so every use goes through the static fields. The 428 VALUE constants are literals from 0
 * to 66 that javac copies into the classes that read them. The 140 ARRAY fields are built in
 * textual order when the class initializes. Every array with two or more entries lists them in
 * strictly ascending order: entries below 0x7f000000 (all in the 0x0101xxxx range) come first,
 * then entries in the 0x7f04xxxx range. No code here links a VALUE constant to an array or checks
 * one against another, so any agreement between them rests on the literals alone.
 */
package unnamed;

/**
 * Declaring the class final stops subclassing, but with no constructor written, Java still
 * supplies a public no-argument one. An instance would hold nothing, because every field is
 * static.
 */
public final class ResourceIds2 {
    /**
     * Each VALUE field is a constant variable in the Java sense: a static final primitive with a
     * constant initializer. javac therefore copies its literal into every class that reads it.
     * Changing this 4 does not reach already compiled callers until they are rebuilt, and reading
     * a VALUE constant never triggers this class's static initialization.
     */
    public static final int VALUE_1 = 4;
    public static final int VALUE_2 = 2;
    /**
     * VALUE_1 and VALUE_3 both hold 4. Shared values are common in this table, and 0 alone is held
     * by more than forty names. Two constants with the same value cannot both be case labels in
     * one switch, because Java rejects duplicate case labels at compile time.
     */
    public static final int VALUE_3 = 4;
    public static final int VALUE_4 = 5;
    public static final int VALUE_5 = 3;
    /**
     * VALUE_6 (12), VALUE_14 (13), VALUE_21 (14), VALUE_29 (15) and onward form a run that climbs
     * by one every few names, reaching 27 at VALUE_138. No formula produces these numbers, so each
     * one is edited by hand and nothing keeps the run intact.
     */
    public static final int VALUE_6 = 12;
    /**
     * 66 is the largest VALUE literal, the smallest is 0, and none is negative, so the whole set
     * lies in 0..66. Any use of one as an array index must still stay below that array's length:
     * 29 or more is out of bounds for ARRAY_1, which has 29 entries.
     */
    public static final int VALUE_7 = 66;
    public static final int VALUE_8 = 5;
    public static final int VALUE_9 = 3;
    public static final int VALUE_10 = 0;
    public static final int VALUE_11 = 5;
    public static final int VALUE_12 = 6;
    public static final int VALUE_13 = 4;
    public static final int VALUE_14 = 13;
    public static final int VALUE_15 = 6;
    public static final int VALUE_16 = 4;
    public static final int VALUE_17 = 1;
    public static final int VALUE_18 = 6;
    public static final int VALUE_19 = 7;
    public static final int VALUE_20 = 5;
    public static final int VALUE_21 = 14;
    public static final int VALUE_22 = 0;
    public static final int VALUE_23 = 3;
    public static final int VALUE_24 = 5;
    public static final int VALUE_25 = 2;
    public static final int VALUE_26 = 7;
    public static final int VALUE_27 = 8;
    public static final int VALUE_28 = 6;
    public static final int VALUE_29 = 15;
    public static final int VALUE_30 = 1;
    public static final int VALUE_31 = 3;
    public static final int VALUE_32 = 8;
    public static final int VALUE_33 = 9;
    public static final int VALUE_34 = 7;
    public static final int VALUE_35 = 16;
    public static final int VALUE_36 = 2;
    public static final int VALUE_37 = 0;
    public static final int VALUE_38 = 0;
    public static final int VALUE_39 = 0;
    public static final int VALUE_40 = 9;
    public static final int VALUE_41 = 8;
    public static final int VALUE_42 = 17;
    public static final int VALUE_43 = 1;
    public static final int VALUE_44 = 0;
    public static final int VALUE_45 = 1;
    public static final int VALUE_46 = 1;
    public static final int VALUE_47 = 9;
    public static final int VALUE_48 = 18;
    public static final int VALUE_49 = 2;
    public static final int VALUE_50 = 1;
    public static final int VALUE_51 = 0;
    public static final int VALUE_52 = 0;
    public static final int VALUE_53 = 0;
    public static final int VALUE_54 = 10;
    public static final int VALUE_55 = 19;
    public static final int VALUE_56 = 0;
    public static final int VALUE_57 = 3;
    public static final int VALUE_58 = 2;
    public static final int VALUE_59 = 0;
    public static final int VALUE_60 = 0;
    public static final int VALUE_61 = 1;
    public static final int VALUE_62 = 1;
    public static final int VALUE_63 = 3;
    public static final int VALUE_64 = 11;
    public static final int VALUE_65 = 20;
    public static final int VALUE_66 = 1;
    public static final int VALUE_67 = 4;
    public static final int VALUE_68 = 3;
    public static final int VALUE_69 = 1;
    public static final int VALUE_70 = 1;
    public static final int VALUE_71 = 2;
    public static final int VALUE_72 = 2;
    public static final int VALUE_73 = 4;
    public static final int VALUE_74 = 12;
    public static final int VALUE_75 = 21;
    public static final int VALUE_76 = 2;
    public static final int VALUE_77 = 5;
    public static final int VALUE_78 = 4;
    public static final int VALUE_79 = 2;
    public static final int VALUE_80 = 2;
    public static final int VALUE_81 = 3;
    public static final int VALUE_82 = 3;
    public static final int VALUE_83 = 0;
    public static final int VALUE_84 = 5;
    public static final int VALUE_85 = 13;
    public static final int VALUE_86 = 22;
    public static final int VALUE_87 = 3;
    public static final int VALUE_88 = 6;
    public static final int VALUE_89 = 5;
    public static final int VALUE_90 = 3;
    public static final int VALUE_91 = 4;
    public static final int VALUE_92 = 4;
    public static final int VALUE_93 = 1;
    public static final int VALUE_94 = 6;
    public static final int VALUE_95 = 14;
    public static final int VALUE_96 = 23;
    public static final int VALUE_97 = 4;
    public static final int VALUE_98 = 7;
    public static final int VALUE_99 = 6;
    public static final int VALUE_100 = 0;
    public static final int VALUE_101 = 4;
    public static final int VALUE_102 = 5;
    public static final int VALUE_103 = 5;
    public static final int VALUE_104 = 2;
    public static final int VALUE_105 = 7;
    public static final int VALUE_106 = 15;
    public static final int VALUE_107 = 24;
    public static final int VALUE_108 = 5;
    public static final int VALUE_109 = 8;
    public static final int VALUE_110 = 7;
    public static final int VALUE_111 = 1;
    public static final int VALUE_112 = 5;
    public static final int VALUE_113 = 6;
    public static final int VALUE_114 = 3;
    public static final int VALUE_115 = 8;
    public static final int VALUE_116 = 16;
    public static final int VALUE_117 = 25;
    public static final int VALUE_118 = 6;
    public static final int VALUE_119 = 9;
    public static final int VALUE_120 = 8;
    public static final int VALUE_121 = 2;
    public static final int VALUE_122 = 6;
    public static final int VALUE_123 = 0;
    public static final int VALUE_124 = 7;
    public static final int VALUE_125 = 4;
    public static final int VALUE_126 = 9;
    public static final int VALUE_127 = 17;
    public static final int VALUE_128 = 26;
    public static final int VALUE_129 = 7;
    public static final int VALUE_130 = 10;
    public static final int VALUE_131 = 9;
    public static final int VALUE_132 = 3;
    public static final int VALUE_133 = 7;
    public static final int VALUE_134 = 1;
    public static final int VALUE_135 = 11;
    /**
     * A second climbing run starts here: VALUE_136 = 32, VALUE_146 = 33, VALUE_154 = 34 and so on
     * by one. It is interleaved with the earlier run, for example VALUE_137 = 18 and VALUE_147 =
     * 19. Neighbouring names can therefore differ by more than twenty.
     */
    public static final int VALUE_136 = 32;
    public static final int VALUE_137 = 18;
    public static final int VALUE_138 = 27;
    public static final int VALUE_139 = 11;
    public static final int VALUE_140 = 10;
    public static final int VALUE_141 = 4;
    public static final int VALUE_142 = 37;
    public static final int VALUE_143 = 2;
    public static final int VALUE_144 = 12;
    public static final int VALUE_145 = 0;
    public static final int VALUE_146 = 33;
    public static final int VALUE_147 = 19;
    public static final int VALUE_148 = 28;
    public static final int VALUE_149 = 11;
    public static final int VALUE_150 = 5;
    public static final int VALUE_151 = 38;
    public static final int VALUE_152 = 3;
    public static final int VALUE_153 = 1;
    public static final int VALUE_154 = 34;
    public static final int VALUE_155 = 20;
    public static final int VALUE_156 = 29;
    public static final int VALUE_157 = 1;
    public static final int VALUE_158 = 12;
    public static final int VALUE_159 = 6;
    public static final int VALUE_160 = 39;
    public static final int VALUE_161 = 4;
    public static final int VALUE_162 = 0;
    public static final int VALUE_163 = 2;
    public static final int VALUE_164 = 35;
    public static final int VALUE_165 = 21;
    public static final int VALUE_166 = 30;
    public static final int VALUE_167 = 2;
    public static final int VALUE_168 = 13;
    public static final int VALUE_169 = 7;
    public static final int VALUE_170 = 40;
    public static final int VALUE_171 = 5;
    public static final int VALUE_172 = 1;
    public static final int VALUE_173 = 3;
    public static final int VALUE_174 = 36;
    public static final int VALUE_175 = 22;
    public static final int VALUE_176 = 31;
    public static final int VALUE_177 = 3;
    public static final int VALUE_178 = 14;
    public static final int VALUE_179 = 8;
    public static final int VALUE_180 = 41;
    public static final int VALUE_181 = 6;
    public static final int VALUE_182 = 2;
    public static final int VALUE_183 = 4;
    public static final int VALUE_184 = 37;
    public static final int VALUE_185 = 23;
    public static final int VALUE_186 = 32;
    public static final int VALUE_187 = 4;
    public static final int VALUE_188 = 15;
    public static final int VALUE_189 = 9;
    public static final int VALUE_190 = 44;
    public static final int VALUE_191 = 7;
    public static final int VALUE_192 = 3;
    public static final int VALUE_193 = 5;
    public static final int VALUE_194 = 38;
    public static final int VALUE_195 = 24;
    public static final int VALUE_196 = 33;
    public static final int VALUE_197 = 5;
    public static final int VALUE_198 = 16;
    public static final int VALUE_199 = 10;
    public static final int VALUE_200 = 45;
    public static final int VALUE_201 = 8;
    public static final int VALUE_202 = 4;
    public static final int VALUE_203 = 6;
    public static final int VALUE_204 = 39;
    public static final int VALUE_205 = 25;
    public static final int VALUE_206 = 34;
    public static final int VALUE_207 = 6;
    public static final int VALUE_208 = 17;
    public static final int VALUE_209 = 11;
    public static final int VALUE_210 = 9;
    public static final int VALUE_211 = 6;
    public static final int VALUE_212 = 7;
    public static final int VALUE_213 = 40;
    public static final int VALUE_214 = 35;
    public static final int VALUE_215 = 7;
    public static final int VALUE_216 = 18;
    public static final int VALUE_217 = 12;
    public static final int VALUE_218 = 0;
    public static final int VALUE_219 = 10;
    public static final int VALUE_220 = 7;
    public static final int VALUE_221 = 8;
    public static final int VALUE_222 = 41;
    public static final int VALUE_223 = 0;
    public static final int VALUE_224 = 36;
    public static final int VALUE_225 = 8;
    public static final int VALUE_226 = 19;
    public static final int VALUE_227 = 13;
    public static final int VALUE_228 = 11;
    public static final int VALUE_229 = 8;
    public static final int VALUE_230 = 9;
    public static final int VALUE_231 = 42;
    public static final int VALUE_232 = 1;
    public static final int VALUE_233 = 37;
    public static final int VALUE_234 = 20;
    public static final int VALUE_235 = 14;
    public static final int VALUE_236 = 0;
    public static final int VALUE_237 = 12;
    public static final int VALUE_238 = 9;
    public static final int VALUE_239 = 10;
    public static final int VALUE_240 = 43;
    public static final int VALUE_241 = 2;
    public static final int VALUE_242 = 38;
    public static final int VALUE_243 = 21;
    public static final int VALUE_244 = 15;
    public static final int VALUE_245 = 1;
    public static final int VALUE_246 = 13;
    public static final int VALUE_247 = 10;
    public static final int VALUE_248 = 11;
    public static final int VALUE_249 = 44;
    public static final int VALUE_250 = 3;
    public static final int VALUE_251 = 39;
    public static final int VALUE_252 = 0;
    public static final int VALUE_253 = 22;
    public static final int VALUE_254 = 16;
    public static final int VALUE_255 = 14;
    public static final int VALUE_256 = 12;
    public static final int VALUE_257 = 5;
    public static final int VALUE_258 = 40;
    public static final int VALUE_259 = 1;
    public static final int VALUE_260 = 23;
    public static final int VALUE_261 = 17;
    public static final int VALUE_262 = 15;
    public static final int VALUE_263 = 13;
    public static final int VALUE_264 = 6;
    public static final int VALUE_265 = 41;
    public static final int VALUE_266 = 24;
    public static final int VALUE_267 = 18;
    public static final int VALUE_268 = 16;
    public static final int VALUE_269 = 0;
    public static final int VALUE_270 = 7;
    public static final int VALUE_271 = 42;
    public static final int VALUE_272 = 0;
    public static final int VALUE_273 = 25;
    public static final int VALUE_274 = 19;
    public static final int VALUE_275 = 0;
    public static final int VALUE_276 = 19;

    public static final int VALUE_277 = 0;
    public static final int VALUE_278 = 1;
    public static final int VALUE_279 = 8;
    public static final int VALUE_280 = 43;
    public static final int VALUE_281 = 1;
    public static final int VALUE_282 = 26;
    public static final int VALUE_283 = 20;
    public static final int VALUE_284 = 1;
    public static final int VALUE_285 = 20;
    public static final int VALUE_286 = 1;
    public static final int VALUE_287 = 2;
    public static final int VALUE_288 = 9;
    public static final int VALUE_289 = 44;
    public static final int VALUE_290 = 2;
    public static final int VALUE_291 = 27;
    public static final int VALUE_292 = 21;
    public static final int VALUE_293 = 2;
    public static final int VALUE_294 = 21;
    public static final int VALUE_295 = 3;
    public static final int VALUE_296 = 10;
    public static final int VALUE_297 = 45;
    public static final int VALUE_298 = 3;
    public static final int VALUE_299 = 28;
    public static final int VALUE_300 = 22;
    public static final int VALUE_301 = 0;
    public static final int VALUE_302 = 4;
    public static final int VALUE_303 = 12;
    public static final int VALUE_304 = 46;
    public static final int VALUE_305 = 4;
    public static final int VALUE_306 = 29;
    public static final int VALUE_307 = 23;
    public static final int VALUE_308 = 0;
    public static final int VALUE_309 = 1;
    public static final int VALUE_310 = 5;
    public static final int VALUE_311 = 17;
    public static final int VALUE_312 = 47;
    public static final int VALUE_313 = 5;
    public static final int VALUE_314 = 30;
    public static final int VALUE_315 = 1;
    public static final int VALUE_316 = 6;
    public static final int VALUE_317 = 19;
    public static final int VALUE_318 = 48;
    public static final int VALUE_319 = 0;
    public static final int VALUE_320 = 6;
    public static final int VALUE_321 = 31;
    public static final int VALUE_322 = 0;
    public static final int VALUE_323 = 2;
    public static final int VALUE_324 = 7;
    public static final int VALUE_325 = 49;
    public static final int VALUE_326 = 1;
    public static final int VALUE_327 = 7;
    public static final int VALUE_328 = 32;
    public static final int VALUE_329 = 1;
    public static final int VALUE_330 = 0;
    public static final int VALUE_331 = 0;
    public static final int VALUE_332 = 8;
    public static final int VALUE_333 = 0;
    public static final int VALUE_334 = 50;
    public static final int VALUE_335 = 2;
    public static final int VALUE_336 = 8;
    public static final int VALUE_337 = 33;
    public static final int VALUE_338 = 1;
    public static final int VALUE_339 = 1;
    public static final int VALUE_340 = 9;
    public static final int VALUE_341 = 51;
    public static final int VALUE_342 = 3;
    public static final int VALUE_343 = 9;
    public static final int VALUE_344 = 34;
    public static final int VALUE_345 = 2;
    public static final int VALUE_346 = 2;
    public static final int VALUE_347 = 0;
    public static final int VALUE_348 = 52;
    public static final int VALUE_349 = 4;
    public static final int VALUE_350 = 10;
    public static final int VALUE_351 = 35;
    public static final int VALUE_352 = 3;
    public static final int VALUE_353 = 1;
    public static final int VALUE_354 = 53;
    public static final int VALUE_355 = 5;
    public static final int VALUE_356 = 11;
    public static final int VALUE_357 = 36;
    public static final int VALUE_358 = 4;
    public static final int VALUE_359 = 0;
    public static final int VALUE_360 = 2;
    public static final int VALUE_361 = 54;
    public static final int VALUE_362 = 6;
    public static final int VALUE_363 = 12;
    public static final int VALUE_364 = 37;
    public static final int VALUE_365 = 6;
    public static final int VALUE_366 = 1;
    public static final int VALUE_367 = 3;
    public static final int VALUE_368 = 55;
    public static final int VALUE_369 = 7;
    public static final int VALUE_370 = 13;
    public static final int VALUE_371 = 39;
    public static final int VALUE_372 = 7;
    public static final int VALUE_373 = 2;
    public static final int VALUE_374 = 0;
    public static final int VALUE_375 = 4;
    public static final int VALUE_376 = 56;
    public static final int VALUE_377 = 14;
    public static final int VALUE_378 = 40;
    public static final int VALUE_379 = 8;
    public static final int VALUE_380 = 5;
    public static final int VALUE_381 = 59;
    public static final int VALUE_382 = 15;
    public static final int VALUE_383 = 41;
    public static final int VALUE_384 = 9;
    public static final int VALUE_385 = 6;
    public static final int VALUE_386 = 60;
    public static final int VALUE_387 = 0;
    public static final int VALUE_388 = 16;
    public static final int VALUE_389 = 0;
    public static final int VALUE_390 = 0;
    public static final int VALUE_391 = 7;
    public static final int VALUE_392 = 61;
    public static final int VALUE_393 = 1;
    public static final int VALUE_394 = 17;
    public static final int VALUE_395 = 0;
    public static final int VALUE_396 = 0;
    public static final int VALUE_397 = 1;
    public static final int VALUE_398 = 1;
    public static final int VALUE_399 = 8;
    public static final int VALUE_400 = 62;
    public static final int VALUE_401 = 2;
    public static final int VALUE_402 = 18;
    public static final int VALUE_403 = 1;
    public static final int VALUE_404 = 0;
    public static final int VALUE_405 = 1;
    public static final int VALUE_406 = 2;
    public static final int VALUE_407 = 2;
    public static final int VALUE_408 = 0;
    public static final int VALUE_409 = 9;
    public static final int VALUE_410 = 63;
    public static final int VALUE_411 = 19;
    public static final int VALUE_412 = 2;
    public static final int VALUE_413 = 1;
    public static final int VALUE_414 = 2;
    public static final int VALUE_415 = 3;
    public static final int VALUE_416 = 3;
    public static final int VALUE_417 = 1;
    public static final int VALUE_418 = 10;
    public static final int VALUE_419 = 64;
    public static final int VALUE_420 = 20;
    public static final int VALUE_421 = 3;
    public static final int VALUE_422 = 0;
    public static final int VALUE_423 = 3;
    public static final int VALUE_424 = 4;
    public static final int VALUE_425 = 4;
    public static final int VALUE_426 = 2;
    public static final int VALUE_427 = 11;
    /**
     * This is the last VALUE constant. Its 65 and VALUE_7's 66 are the two largest literals in the
     * table. No constant is derived from another, so adding an entry means writing a new literal
     * under a fresh name.
     */
    public static final int VALUE_428 = 65;
    /**
     * Unlike the VALUE constants, each ARRAY field is created at runtime during class
     * initialization, which the first read of any ARRAY field triggers. Here final fixes only the
     * reference, not the elements: a write such as ARRAY_1[0] = x from any class changes what
     * every other reader sees. ARRAY_1 has 29 entries, all in the 0x7f04 range, so its valid
     * indices run 0 to 28. Five of them are also in ARRAY_5: 0x7f040052, 0x7f040059, 0x7f04032f,
     * 0x7f040675 and 0x7f04070e.
     */
    public static final int[] ARRAY_1 = new int[]{  0x7f040052,   0x7f040059,   0x7f04005a,   0x7f040198,   0x7f040199,   0x7f04019a,   0x7f04019b,   0x7f04019c,   0x7f04019d,   0x7f0401f5,   0x7f04022c,   0x7f04022d,   0x7f04026e,   0x7f04032f,   0x7f040336,   0x7f04033c,   0x7f04033d,   0x7f040341,   0x7f040355,   0x7f04036b,   0x7f040402,   0x7f04052c,   0x7f040565,   0x7f04056c,   0x7f04056d,   0x7f040671,   0x7f040675,   0x7f040700,   0x7f04070e  };
    /**
     * The single entry 0x10100b3 also opens ARRAY_43, ARRAY_68 and ARRAY_101. Because each array
     * is ascending and this is the smallest value in those three, it sits at index 0 there as
     * well.
     */
    public static final int[] ARRAY_2 = new int[]{  0x10100b3  };
    /**
     * 0x101013f recurs in ARRAY_27, ARRAY_38, ARRAY_39, ARRAY_41, ARRAY_119, ARRAY_130, ARRAY_133
     * and ARRAY_137, at different indices. In ARRAY_27 it is index 0. In ARRAY_133 four smaller
     * entries precede it (0x1010034, 0x1010098, 0x10100d5, 0x10100f6), so it is index 4.
     */
    public static final int[] ARRAY_3 = new int[]{  0x101013f  };
    /**
     * This array has length 0. A loop over it runs no iterations, and any index, even 0, throws
     * ArrayIndexOutOfBoundsException. ARRAY_14 is also empty, but the two are separate objects, so
     * == between them is false while Arrays.equals is true.
     */
    public static final int[] ARRAY_4 = new int[]{  };
    /**
     * Six entries. Every entry except 0x7f040154 also appears in ARRAY_1, though at other indices:
     * 0x7f04032f is index 3 here and index 13 in ARRAY_1.
     */
    public static final int[] ARRAY_5 = new int[]{  0x7f040052,   0x7f040059,   0x7f040154,   0x7f04032f,   0x7f040675,   0x7f04070e  };
    /**
     * Two entries, both in the 0x7f04 range, with valid indices 0 and 1.
     */
    public static final int[] ARRAY_6 = new int[]{  0x7f0402b2,   0x7f04035b  };
    /**
     * The one entry below 0x7f000000, 0x10100f2, comes first because of the ascending order. The
     * seven 0x7f04 entries therefore occupy indices 1 to 7.
     */
    public static final int[] ARRAY_7 = new int[]{  0x10100f2,   0x7f0400a6,   0x7f0400a9,   0x7f0403e7,   0x7f0403e8,   0x7f040521,   0x7f04060d,   0x7f040614  };
    /**
     * Six entries, all below 0x7f000000, with the same contents in the same order as ARRAY_121.
     * The two remain separate arrays: writing into one does not change the other, and == between
     * them is false.
     */
    public static final int[] ARRAY_8 = new int[]{  0x101011c,   0x1010194,   0x1010195,   0x1010196,   0x101030c,   0x101030d  };
    /**
     * 0x1010199 is index 1 here, after 0x10100d0. It is index 0 in both ARRAY_10 and ARRAY_122, so
     * one value can sit at different positions depending on the array read.
     */
    public static final int[] ARRAY_9 = new int[]{  0x10100d0,   0x1010199  };
    /**
     * Four entries, all below 0x7f000000. The last three, 0x1010449 to 0x101044b, are consecutive
     * values.
     */
    public static final int[] ARRAY_10 = new int[]{  0x1010199,   0x1010449,   0x101044a,   0x101044b  };
    /**
     * Eight entries: three below 0x7f000000 at indices 0 to 2 and five in the 0x7f04 range at
     * indices 3 to 7. The ascending order always places the lower range before the higher one.
     */
    public static final int[] ARRAY_11 = new int[]{  0x10100d4,   0x101048f,   0x1010540,   0x7f04026e,   0x7f0402b3,   0x7f0403da,   0x7f0403db,   0x7f040665  };
    /**
     * Four 0x7f04 entries in two adjacent pairs, 0x7f04065c and 0x7f04065d, then 0x7f040661 and
     * 0x7f040662.
     */
    public static final int[] ARRAY_12 = new int[]{  0x7f04065c,   0x7f04065d,   0x7f040661,   0x7f040662  };
    /**
     * Three consecutive values, so index i holds 0x7f0403d4 + i. ARRAY_97 and ARRAY_117 also hold
     * three consecutive values, and that pattern holds only while no value in the run is skipped.
     */
    public static final int[] ARRAY_13 = new int[]{  0x7f0403d4,   0x7f0403d5,   0x7f0403d6  };
    /**
     * A second empty array, with the same length-0 behaviour as ARRAY_4.
     */
    public static final int[] ARRAY_14 = new int[]{  };
    /**
     * Four entries: 0x1010119 at index 0, then three in the 0x7f04 range, the last two of which
     * are consecutive.
     */
    public static final int[] ARRAY_15 = new int[]{  0x1010119,   0x7f040653,   0x7f0406fe,   0x7f0406ff  };
    /**
     * Same shape as ARRAY_15: one entry below 0x7f000000, 0x1010142, followed by three consecutive
     * 0x7f04 values from 0x7f0406fa to 0x7f0406fc.
     */
    public static final int[] ARRAY_16 = new int[]{  0x1010142,   0x7f0406fa,   0x7f0406fb,   0x7f0406fc  };
    /**
     * Seven entries, all below 0x7f000000. 0x1010034 also opens ARRAY_18, ARRAY_29, ARRAY_86,
     * ARRAY_131 and ARRAY_133, always at index 0 because it is the smallest value in each of them.
     */
    public static final int[] ARRAY_17 = new int[]{  0x1010034,   0x101016d,   0x101016e,   0x101016f,   0x1010170,   0x1010392,   0x1010393  };
    /**
     * Twenty-two entries: 0x1010034 at index 0, then 21 in the 0x7f04 range. Four of them,
     * 0x7f04031a, 0x7f040323, 0x7f0406a6 and 0x7f0406dd, also appear in ARRAY_128.
     */
    public static final int[] ARRAY_18 = new int[]{  0x1010034,   0x7f040042,   0x7f040043,   0x7f040044,   0x7f040045,   0x7f040046,   0x7f04025a,   0x7f04025b,   0x7f04025c,   0x7f04025d,   0x7f04025f,   0x7f040260,   0x7f040261,   0x7f040262,   0x7f040272,   0x7f0402ef,   0x7f04031a,   0x7f040323,   0x7f040385,   0x7f0403dd,   0x7f0406a6,   0x7f0406dd  };
    /**
     * More than a hundred entries. Only two are below 0x7f000000, and they sit at indices 0 and 1,
     * so the first 0x7f04 entry, 0x7f040008, is at index 2. Long runs of consecutive values fill
     * much of the list, such as 0x7f040008 to 0x7f040014.
     */
    public static final int[] ARRAY_19 = new int[]{  0x1010057,   0x10100ae,   0x7f040008,   0x7f040009,   0x7f04000a,   0x7f04000b,   0x7f04000c,   0x7f04000d,   0x7f04000e,   0x7f04000f,   0x7f040010,   0x7f040011,   0x7f040012,   0x7f040013,   0x7f040014,   0x7f040016,   0x7f040017,   0x7f040018,   0x7f040019,   0x7f04001a,   0x7f04001b,   0x7f04001c,   0x7f04001d,   0x7f04001e,   0x7f04001f,   0x7f040020,   0x7f040021,   0x7f040022,   0x7f040023,   0x7f040024,   0x7f040025,   0x7f040026,   0x7f040027,   0x7f040028,   0x7f04002c,   0x7f04002d,   0x7f04002e,   0x7f04002f,   0x7f040030,   0x7f040041,   0x7f040083,   0x7f04009e,   0x7f04009f,   0x7f0400a0,   0x7f0400a1,   0x7f0400a2,   0x7f0400ab,   0x7f0400ac,   0x7f040110,   0x7f04011b,   0x7f040161,   0x7f040162,   0x7f040163,   0x7f040165,   0x7f040166,   0x7f040167,   0x7f040168,   0x7f04017a,   0x7f04017c,   0x7f040187,   0x7f0401a7,   0x7f040229,   0x7f04022a,   0x7f04022b,   0x7f04022f,   0x7f040234,   0x7f040266,   0x7f040267,   0x7f04026b,   0x7f04026c,   0x7f04026d,   0x7f04033c,   0x7f04034e,   0x7f0403e3,   0x7f0403e4,   0x7f0403e5,   0x7f0403e6,   0x7f0403e9,   0x7f0403ea,   0x7f0403eb,   0x7f0403ec,   0x7f0403ed,   0x7f0403ee,   0x7f0403ef,   0x7f0403f0,   0x7f0403f1,   0x7f04054d,   0x7f04054e,   0x7f04054f,   0x7f040564,   0x7f040566,   0x7f04057a,   0x7f040582,   0x7f040583,   0x7f040584,   0x7f0405f3,   0x7f0405f4,   0x7f0405f5,   0x7f0405f6,   0x7f040634,   0x7f040635,   0x7f040684,   0x7f0406bd,   0x7f0406bf,   0x7f0406c0,   0x7f0406c1,   0x7f0406c3,   0x7f0406c4,   0x7f0406c5,   0x7f0406c6,   0x7f0406d1,   0x7f0406d2,   0x7f040735,   0x7f040736,   0x7f040738,   0x7f040739,   0x7f040788,   0x7f040798,   0x7f040799,   0x7f04079a,   0x7f04079b,   0x7f04079c,   0x7f04079d,   0x7f04079e,   0x7f04079f,   0x7f0407a0,   0x7f0407a1  };
    /**
     * Twelve entries, all in the 0x7f04 range. The last two, 0x7f040785 and 0x7f040786, are
     * consecutive.
     */
    public static final int[] ARRAY_20 = new int[]{  0x7f040053,   0x7f04005d,   0x7f04005e,   0x7f040060,   0x7f040061,   0x7f040062,   0x7f04033e,   0x7f04033f,   0x7f040447,   0x7f040539,   0x7f040785,   0x7f040786  };
    /**
     * Nine entries: 0x1010139 at index 0 and eight 0x7f04 entries at indices 1 to 8.
     */
    public static final int[] ARRAY_21 = new int[]{  0x1010139,   0x7f040334,   0x7f040356,   0x7f04049a,   0x7f040606,   0x7f040608,   0x7f040760,   0x7f040763,   0x7f040768  };
    /**
     * Sixteen entries, all in the 0x7f04 range, including the consecutive run 0x7f0402c4 to
     * 0x7f0402ca at indices 2 to 8. 0x7f04026e, at index 1 here, also appears in ARRAY_1,
     * ARRAY_11, ARRAY_46, ARRAY_47, ARRAY_49, ARRAY_74, ARRAY_99, ARRAY_101 and ARRAY_118.
     */
    public static final int[] ARRAY_22 = new int[]{  0x7f04005b,   0x7f04026e,   0x7f0402c4,   0x7f0402c5,   0x7f0402c6,   0x7f0402c7,   0x7f0402c8,   0x7f0402c9,   0x7f0402ca,   0x7f040337,   0x7f04046d,   0x7f04052b,   0x7f040545,   0x7f040547,   0x7f040548,   0x7f0405c3  };
    /**
     * Two entries, one from each range, so 0x1010140 is index 0 and 0x7f040365 is index 1.
     */
    public static final int[] ARRAY_23 = new int[]{  0x1010140,   0x7f040365  };
    /**
     * Twenty-two entries: three below 0x7f000000, then nineteen in the 0x7f04 range. All seven
     * entries of ARRAY_60 are included in the same relative order, but they are shifted to later
     * indices here.
     */
    public static final int[] ARRAY_24 = new int[]{  0x101011f,   0x1010120,   0x1010440,   0x7f04005b,   0x7f040076,   0x7f040077,   0x7f040078,   0x7f040079,   0x7f04007a,   0x7f04007c,   0x7f04007d,   0x7f04007e,   0x7f040329,   0x7f040417,   0x7f040418,   0x7f040419,   0x7f040545,   0x7f040547,   0x7f040548,   0x7f04054b,   0x7f0405fa,   0x7f040602  };
    /**
     * A single entry, so index 0 is the only valid one.
     */
    public static final int[] ARRAY_25 = new int[]{  0x7f040031  };
    public static final int[] ARRAY_26 = new int[]{  0x7f040579,   0x7f040605  };
    /**
     * Thirteen entries: 0x101013f and 0x1010140 at indices 0 and 1, then eleven 0x7f04 entries.
     */
    public static final int[] ARRAY_27 = new int[]{  0x101013f,   0x1010140,   0x7f0400f1,   0x7f0400f2,   0x7f0400f3,   0x7f0400f5,   0x7f0400f6,   0x7f0400f7,   0x7f04019e,   0x7f04019f,   0x7f0401a1,   0x7f0401a2,   0x7f0401a4  };
    /**
     * Four entries: 0x1010108, then the three consecutive values 0x7f04010d to 0x7f04010f.
     */
    public static final int[] ARRAY_28 = new int[]{  0x1010108,   0x7f04010d,   0x7f04010e,   0x7f04010f  };
    /**
     * Forty-two entries. The seven below 0x7f000000 take indices 0 to 6, so 0x7f040113 is index 7.
     * The pair 0x7f0405fa and 0x7f040602 sits next to each other near the end.
     */
    public static final int[] ARRAY_29 = new int[]{  0x1010034,   0x1010095,   0x1010098,   0x10100ab,   0x101011f,   0x101014f,   0x10101e5,   0x7f040113,   0x7f040114,   0x7f040118,   0x7f040119,   0x7f04011c,   0x7f04011d,   0x7f04011e,   0x7f040120,   0x7f040121,   0x7f040122,   0x7f040123,   0x7f040124,   0x7f040125,   0x7f040126,   0x7f04012b,   0x7f04012c,   0x7f04012d,   0x7f04012f,   0x7f04014d,   0x7f04014e,   0x7f04014f,   0x7f040150,   0x7f040151,   0x7f040152,   0x7f040153,   0x7f04027c,   0x7f040335,   0x7f040342,   0x7f040346,   0x7f0405c6,   0x7f0405fa,   0x7f040602,   0x7f04060a,   0x7f0406d3,   0x7f0406e2  };
    /**
     * Seven entries. 0x7f0405f7 and 0x7f040616 also appear in ARRAY_75, where they are indices 1
     * and 2 instead of 4 and 6.
     */
    public static final int[] ARRAY_30 = new int[]{  0x7f040112,   0x7f040127,   0x7f040128,   0x7f040129,   0x7f0405f7,   0x7f040615,   0x7f040616  };
    public static final int[] ARRAY_31 = new int[]{  0x7f040357,   0x7f040359,   0x7f04035a  };
    public static final int[] ARRAY_32 = new int[]{  0x7f040149,   0x7f04014c  };
    /**
     * 0x7f040436 is index 1 here, after 0x7f04014a. It is index 0 in ARRAY_107, where it is the
     * only entry.
     */
    public static final int[] ARRAY_33 = new int[]{  0x7f04014a,   0x7f040436,   0x7f0405f8  };
    /**
     * Twenty-four entries, all in the 0x7f04 range. Eight consecutive values, 0x7f0402b5 to
     * 0x7f0402bc, fill indices 4 to 11.
     */
    public static final int[] ARRAY_34 = new int[]{  0x7f040158,   0x7f040159,   0x7f04015a,   0x7f0401a5,   0x7f0402b5,   0x7f0402b6,   0x7f0402b7,   0x7f0402b8,   0x7f0402b9,   0x7f0402ba,   0x7f0402bb,   0x7f0402bc,   0x7f0402c3,   0x7f040325,   0x7f04044a,   0x7f0405ee,   0x7f0405f0,   0x7f040666,   0x7f040700,   0x7f040702,   0x7f040703,   0x7f04070a,   0x7f04070d,   0x7f040734  };
    public static final int[] ARRAY_35 = new int[]{  0x7f040392,   0x7f040393  };
    /**
     * Five entries: three below 0x7f000000, then two in the 0x7f04 range. 0x10101a5 opens this
     * array and ARRAY_58, and it is index 2 in ARRAY_98.
     */
    public static final int[] ARRAY_36 = new int[]{  0x10101a5,   0x101031f,   0x1010647,   0x7f040032,   0x7f040381  };
    /**
     * Four entries. The first two, 0x1010107 and 0x7f0400a3, also open ARRAY_79, so both arrays
     * put them at indices 0 and 1.
     */
    public static final int[] ARRAY_37 = new int[]{  0x1010107,   0x7f0400a3,   0x7f0400ad,   0x7f0400ae  };
    /**
     * The longest lists in the table are this one, ARRAY_39, ARRAY_41 and ARRAY_66, and they share
     * long runs of values. The run 0x7f040394 to 0x7f0403c1 appears whole here, while ARRAY_41
     * lacks 0x7f0403a6 and 0x7f0403bd. As a result, 0x7f0403a7 lies 19 entries after 0x7f040394
     * here (0x3a7 - 0x394 = 0x13) but only 18 after it in ARRAY_41.
     */
    public static final int[] ARRAY_38 = new int[]{  0x10100c4,   0x10100d0,   0x10100dc,   0x10100f4,   0x10100f5,   0x10100f7,   0x10100f8,   0x10100f9,   0x10100fa,   0x101011f,   0x1010120,   0x101013f,   0x1010140,   0x101031f,   0x1010320,   0x1010321,   0x1010322,   0x1010323,   0x1010324,   0x1010325,   0x1010326,   0x1010327,   0x1010328,   0x10103b5,   0x10103b6,   0x10103fa,   0x1010440,   0x7f040036,   0x7f040037,   0x7f040064,   0x7f040065,   0x7f040066,   0x7f04010c,   0x7f040193,   0x7f040194,   0x7f040258,   0x7f040306,   0x7f040307,   0x7f040308,   0x7f040309,   0x7f04030a,   0x7f04030b,   0x7f04030c,   0x7f04030d,   0x7f04030e,   0x7f04030f,   0x7f040310,   0x7f040311,   0x7f040312,   0x7f040314,   0x7f040315,   0x7f040316,   0x7f040317,   0x7f040318,   0x7f04032b,   0x7f040394,   0x7f040395,   0x7f040396,   0x7f040397,   0x7f040398,   0x7f040399,   0x7f04039a,   0x7f04039b,   0x7f04039c,   0x7f04039d,   0x7f04039e,   0x7f04039f,   0x7f0403a0,   0x7f0403a1,   0x7f0403a2,   0x7f0403a3,   0x7f0403a4,   0x7f0403a5,   0x7f0403a6,   0x7f0403a7,   0x7f0403a8,   0x7f0403a9,   0x7f0403aa,   0x7f0403ab,   0x7f0403ac,   0x7f0403ad,   0x7f0403ae,   0x7f0403af,   0x7f0403b0,   0x7f0403b1,   0x7f0403b2,   0x7f0403b3,   0x7f0403b4,   0x7f0403b5,   0x7f0403b6,   0x7f0403b7,   0x7f0403b8,   0x7f0403b9,   0x7f0403ba,   0x7f0403bb,   0x7f0403bc,   0x7f0403bd,   0x7f0403be,   0x7f0403bf,   0x7f0403c0,   0x7f0403c1,   0x7f0403c6,   0x7f0403c7,   0x7f0403c8,   0x7f0403c9,   0x7f0403ca,   0x7f0403cb,   0x7f0403cc,   0x7f0403cd,   0x7f0403ce,   0x7f0403d1,   0x7f0403d7,   0x7f0404cd,   0x7f0404ce,   0x7f040555,   0x7f04055d,   0x7f040562,   0x7f040574,   0x7f040575,   0x7f040576,   0x7f04076b,   0x7f04076d,   0x7f04076f,   0x7f04078f  };
    /**
     * It shares most 0x7f04 entries with ARRAY_38, but its entries below 0x7f000000 differ. For
     * example, it holds 0x101053b and 0x101053c, which ARRAY_38 does not, so matching values sit
     * at different indices in the two arrays.
     */
    public static final int[] ARRAY_39 = new int[]{  0x10100c4,   0x10100d5,   0x10100d6,   0x10100d7,   0x10100d8,   0x10100d9,   0x10100dc,   0x10100f4,   0x10100f5,   0x10100f6,   0x10100f7,   0x10100f8,   0x10100f9,   0x10100fa,   0x101011f,   0x1010120,   0x101013f,   0x1010140,   0x10103b3,   0x10103b4,   0x10103b5,   0x10103b6,   0x1010440,   0x101053b,   0x101053c,   0x7f040064,   0x7f040065,   0x7f040066,   0x7f04010c,   0x7f040133,   0x7f040134,   0x7f040135,   0x7f040136,   0x7f040137,   0x7f040190,   0x7f040193,   0x7f040194,   0x7f040306,   0x7f040307,   0x7f040308,   0x7f040309,   0x7f04030a,   0x7f04030b,   0x7f04030c,   0x7f04030d,   0x7f04030e,   0x7f04030f,   0x7f040310,   0x7f040311,   0x7f040312,   0x7f040314,   0x7f040315,   0x7f040316,   0x7f040317,   0x7f040318,   0x7f04032b,   0x7f04038c,   0x7f040394,   0x7f040395,   0x7f040396,   0x7f040397,   0x7f040398,   0x7f040399,   0x7f04039a,   0x7f04039b,   0x7f04039c,   0x7f04039d,   0x7f04039e,   0x7f04039f,   0x7f0403a0,   0x7f0403a1,   0x7f0403a2,   0x7f0403a3,   0x7f0403a4,   0x7f0403a5,   0x7f0403a6,   0x7f0403a7,   0x7f0403a8,   0x7f0403a9,   0x7f0403aa,   0x7f0403ab,   0x7f0403ac,   0x7f0403ad,   0x7f0403ae,   0x7f0403af,   0x7f0403b0,   0x7f0403b1,   0x7f0403b2,   0x7f0403b3,   0x7f0403b4,   0x7f0403b5,   0x7f0403b6,   0x7f0403b7,   0x7f0403b8,   0x7f0403b9,   0x7f0403ba,   0x7f0403bb,   0x7f0403bc,   0x7f0403bd,   0x7f0403be,   0x7f0403bf,   0x7f0403c0,   0x7f0403c1,   0x7f0403c6,   0x7f0403c7,   0x7f0403c8,   0x7f0403c9,   0x7f0403ca,   0x7f0403cb,   0x7f0403cc,   0x7f0403cd,   0x7f0403ce,   0x7f0403d1,   0x7f0403d2,   0x7f0403d7  };
    /**
     * Two entries, both in the 0x7f04 range.
     */
    public static final int[] ARRAY_40 = new int[]{  0x7f040196,   0x7f040561  };
    /**
     * It has the same opening low entries as ARRAY_38 plus 0x10101b5 and 0x10101b6. Those two
     * additions push every later entry two places further along than in ARRAY_38.
     */
    public static final int[] ARRAY_41 = new int[]{  0x10100c4,   0x10100d0,   0x10100dc,   0x10100f4,   0x10100f5,   0x10100f7,   0x10100f8,   0x10100f9,   0x10100fa,   0x101011f,   0x1010120,   0x101013f,   0x1010140,   0x10101b5,   0x10101b6,   0x101031f,   0x1010320,   0x1010321,   0x1010322,   0x1010323,   0x1010324,   0x1010325,   0x1010326,   0x1010327,   0x1010328,   0x10103b5,   0x10103b6,   0x10103fa,   0x1010440,   0x7f040036,   0x7f040037,   0x7f040064,   0x7f040065,   0x7f040066,   0x7f04010c,   0x7f04018f,   0x7f040193,   0x7f040194,   0x7f040202,   0x7f040258,   0x7f040306,   0x7f040307,   0x7f040308,   0x7f040309,   0x7f04030a,   0x7f04030b,   0x7f04030c,   0x7f04030d,   0x7f04030e,   0x7f04030f,   0x7f040310,   0x7f040311,   0x7f040312,   0x7f040314,   0x7f040315,   0x7f040316,   0x7f040317,   0x7f040318,   0x7f04032b,   0x7f040394,   0x7f040395,   0x7f040396,   0x7f040397,   0x7f040398,   0x7f040399,   0x7f04039a,   0x7f04039b,   0x7f04039c,   0x7f04039d,   0x7f04039e,   0x7f04039f,   0x7f0403a0,   0x7f0403a1,   0x7f0403a2,   0x7f0403a3,   0x7f0403a4,   0x7f0403a5,   0x7f0403a7,   0x7f0403a8,   0x7f0403a9,   0x7f0403aa,   0x7f0403ab,   0x7f0403ac,   0x7f0403ad,   0x7f0403ae,   0x7f0403af,   0x7f0403b0,   0x7f0403b1,   0x7f0403b2,   0x7f0403b3,   0x7f0403b4,   0x7f0403b5,   0x7f0403b6,   0x7f0403b7,   0x7f0403b8,   0x7f0403b9,   0x7f0403ba,   0x7f0403bb,   0x7f0403bc,   0x7f0403be,   0x7f0403bf,   0x7f0403c0,   0x7f0403c1,   0x7f0403c6,   0x7f0403c7,   0x7f0403c8,   0x7f0403c9,   0x7f0403ca,   0x7f0403cb,   0x7f0403cc,   0x7f0403cd,   0x7f0403ce,   0x7f0403d1,   0x7f0403d7,   0x7f0404cd,   0x7f0404ce,   0x7f040555,   0x7f04055d,   0x7f040562,   0x7f040576,   0x7f04076d,   0x7f04076f  };
    /**
     * Two entries in the 0x7f04 range, with valid indices 0 and 1.
     */
    public static final int[] ARRAY_42 = new int[]{  0x7f040380,   0x7f040664  };
    /**
     * Seven entries: 0x10100b3 at index 0, then six 0x7f04 entries, of which 0x7f04038f to
     * 0x7f040391 are consecutive.
     */
    public static final int[] ARRAY_43 = new int[]{  0x10100b3,   0x7f04038f,   0x7f040390,   0x7f040391,   0x7f0403c2,   0x7f0403cf,   0x7f0403d0  };
    /**
     * Eleven entries, all in the 0x7f04 range. 0x7f0401f5 is absent from the run 0x7f0401ef to
     * 0x7f0401f8, so that run fills indices 1 to 9 with one gap.
     */
    public static final int[] ARRAY_44 = new int[]{  0x7f04003f,   0x7f0401ef,   0x7f0401f0,   0x7f0401f1,   0x7f0401f2,   0x7f0401f3,   0x7f0401f4,   0x7f0401f6,   0x7f0401f7,   0x7f0401f8,   0x7f040498  };
    /**
     * Eight entries, all in the 0x7f04 range, with one adjacent pair at the start, 0x7f04003d and
     * 0x7f04003e.
     */
    public static final int[] ARRAY_45 = new int[]{  0x7f04003d,   0x7f04003e,   0x7f040063,   0x7f040160,   0x7f04025e,   0x7f040328,   0x7f040633,   0x7f0406e8  };
    /**
     * Its only entry, 0x7f04026e, is one of the values shared across many arrays, listed at
     * ARRAY_22.
     */
    public static final int[] ARRAY_46 = new int[]{  0x7f04026e  };
    /**
     * Six entries, all in the 0x7f04 range. 0x7f04026e is index 1 here.
     */
    public static final int[] ARRAY_47 = new int[]{  0x7f040157,   0x7f04026e,   0x7f0402bd,   0x7f040335,   0x7f04060a,   0x7f04060f  };
    /**
     * Two consecutive values. ARRAY_50 keeps only the first, 0x7f040074, so index 1 is valid here
     * but out of bounds there.
     */
    public static final int[] ARRAY_48 = new int[]{  0x7f040074,   0x7f040075  };
    /**
     * Forty-six entries. The run 0x7f0402cb to 0x7f0402e9 holds 31 consecutive values (0x2e9 -
     * 0x2cb + 1 = 31) at indices 6 to 36, so in that span index i holds 0x7f0402cb + (i - 6).
     */
    public static final int[] ARRAY_49 = new int[]{  0x101000e,   0x7f04005b,   0x7f04005c,   0x7f040082,   0x7f04026e,   0x7f04027c,   0x7f0402cb,   0x7f0402cc,   0x7f0402cd,   0x7f0402ce,   0x7f0402cf,   0x7f0402d0,   0x7f0402d1,   0x7f0402d2,   0x7f0402d3,   0x7f0402d4,   0x7f0402d5,   0x7f0402d6,   0x7f0402d7,   0x7f0402d8,   0x7f0402d9,   0x7f0402da,   0x7f0402db,   0x7f0402dc,   0x7f0402dd,   0x7f0402de,   0x7f0402df,   0x7f0402e0,   0x7f0402e1,   0x7f0402e2,   0x7f0402e3,   0x7f0402e4,   0x7f0402e5,   0x7f0402e6,   0x7f0402e7,   0x7f0402e8,   0x7f0402e9,   0x7f040335,   0x7f040340,   0x7f040449,   0x7f04056b,   0x7f0405c6,   0x7f0405fa,   0x7f040602,   0x7f04060a,   0x7f04077f  };
    /**
     * A one-entry array whose value is also index 0 of ARRAY_48.
     */
    public static final int[] ARRAY_50 = new int[]{  0x7f040074  };
    /**
     * Two entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_51 = new int[]{  0x7f040376,   0x7f0403de  };
    /**
     * Seven consecutive values, so index i holds 0x7f04031b + i. For example, index 3 holds
     * 0x7f04031e.
     */
    public static final int[] ARRAY_52 = new int[]{  0x7f04031b,   0x7f04031c,   0x7f04031d,   0x7f04031e,   0x7f04031f,   0x7f040320,   0x7f040321  };
    /**
     * Ten entries split evenly: five below 0x7f000000 at indices 0 to 4, and five in the 0x7f04
     * range at indices 5 to 9.
     */
    public static final int[] ARRAY_53 = new int[]{  0x1010532,   0x1010533,   0x101053f,   0x101056f,   0x1010570,   0x7f040319,   0x7f040322,   0x7f040323,   0x7f040324,   0x7f040774  };
    /**
     * Three entries: two below 0x7f000000, then 0x7f040326 at index 2.
     */
    public static final int[] ARRAY_54 = new int[]{  0x1010109,   0x1010200,   0x7f040326  };
    /**
     * Three entries, all below 0x7f000000. ARRAY_56 is this list without the middle entry, so
     * 0x10100d1 is index 2 here but index 1 there.
     */
    public static final int[] ARRAY_55 = new int[]{  0x1010003,   0x10100d0,   0x10100d1  };
    /**
     * Two entries, both below 0x7f000000. See ARRAY_55 for the shift in position that this causes.
     */
    public static final int[] ARRAY_56 = new int[]{  0x1010003,   0x10100d1  };
    /**
     * Twelve entries, all below 0x7f000000. The last four, 0x1010510 to 0x1010513, are
     * consecutive.
     */
    public static final int[] ARRAY_57 = new int[]{  0x101019d,   0x101019e,   0x10101a1,   0x10101a2,   0x10101a3,   0x10101a4,   0x1010201,   0x101020b,   0x1010510,   0x1010511,   0x1010512,   0x1010513  };
    /**
     * Two entries below 0x7f000000. 0x10101a5 at index 0 also opens ARRAY_36.
     */
    public static final int[] ARRAY_58 = new int[]{  0x10101a5,   0x1010514  };
    /**
     * Fourteen entries, all in the 0x7f04 range, including the consecutive runs 0x7f04034f to
     * 0x7f040352 and 0x7f0405c8 to 0x7f0405ca.
     */
    public static final int[] ARRAY_59 = new int[]{  0x7f040034,   0x7f04007f,   0x7f040096,   0x7f0401a6,   0x7f0401eb,   0x7f04034f,   0x7f040350,   0x7f040351,   0x7f040352,   0x7f040543,   0x7f0405c8,   0x7f0405c9,   0x7f0405ca,   0x7f040791  };
    /**
     * Seven entries. Each one also appears in ARRAY_24 in the same order, starting at ARRAY_24's
     * index 13 rather than 0.
     */
    public static final int[] ARRAY_60 = new int[]{  0x7f040417,   0x7f040418,   0x7f040419,   0x7f040545,   0x7f040547,   0x7f040548,   0x7f04054b  };
    /**
     * Nineteen entries. ARRAY_134 repeats this array's indices 1 to 11 at its indices 0 to 10, so
     * each shared value sits one index lower there. For example, 0x1010440 is index 11 here and
     * index 10 in ARRAY_134.
     */
    public static final int[] ARRAY_61 = new int[]{  0x101031f,   0x1010320,   0x1010321,   0x1010322,   0x1010323,   0x1010324,   0x1010325,   0x1010326,   0x1010327,   0x1010328,   0x10103fa,   0x1010440,   0x7f0401ee,   0x7f040327,   0x7f0404cd,   0x7f0404cf,   0x7f04076b,   0x7f04076d,   0x7f04076f  };
    /**
     * Twenty-one entries. The first sixteen match ARRAY_64 exactly, but this array ends with
     * 0x7f040793 to 0x7f040797 while ARRAY_64 ends with 0x7f040792 to 0x7f040796. As a result,
     * 0x7f040793 is index 16 here and index 17 there.
     */
    public static final int[] ARRAY_62 = new int[]{  0x101031f,   0x1010322,   0x1010323,   0x1010324,   0x1010325,   0x1010326,   0x1010327,   0x1010328,   0x10103fa,   0x1010440,   0x7f0401ee,   0x7f040327,   0x7f0404cd,   0x7f0404cf,   0x7f04076d,   0x7f04076f,   0x7f040793,   0x7f040794,   0x7f040795,   0x7f040796,   0x7f040797  };
    /**
     * Twelve entries, all in the 0x7f04 range, with the consecutive run 0x7f040557 to 0x7f04055a
     * at indices 6 to 9.
     */
    public static final int[] ARRAY_63 = new int[]{  0x7f0401ee,   0x7f040258,   0x7f040327,   0x7f04037e,   0x7f0404cf,   0x7f040555,   0x7f040557,   0x7f040558,   0x7f040559,   0x7f04055a,   0x7f040617,   0x7f04076d  };
    /**
     * The ending counterpart of ARRAY_62, with its tail starting one value lower, at 0x7f040792.
     */
    public static final int[] ARRAY_64 = new int[]{  0x101031f,   0x1010322,   0x1010323,   0x1010324,   0x1010325,   0x1010326,   0x1010327,   0x1010328,   0x10103fa,   0x1010440,   0x7f0401ee,   0x7f040327,   0x7f0404cd,   0x7f0404cf,   0x7f04076d,   0x7f04076f,   0x7f040792,   0x7f040793,   0x7f040794,   0x7f040795,   0x7f040796  };
    /**
     * Thirteen entries, all in the 0x7f04 range, including two three-value runs, 0x7f040771 to
     * 0x7f040773 and 0x7f04078c to 0x7f04078e.
     */
    public static final int[] ARRAY_65 = new int[]{  0x7f040327,   0x7f0404cf,   0x7f0404d0,   0x7f0404d1,   0x7f04053b,   0x7f04053d,   0x7f04053e,   0x7f040771,   0x7f040772,   0x7f040773,   0x7f04078c,   0x7f04078d,   0x7f04078e  };
    /**
     * It opens with nine entries below 0x7f000000 and then shares the long 0x7f0403xx run with
     * ARRAY_38. This array lacks 0x7f0403b6, so every entry after 0x7f0403b5 sits one place
     * earlier than the run alone would predict.
     */
    public static final int[] ARRAY_66 = new int[]{  0x10100c4,   0x10100f4,   0x10100f5,   0x10100f7,   0x10100f8,   0x10100f9,   0x10100fa,   0x10103b5,   0x10103b6,   0x7f040064,   0x7f040065,   0x7f040066,   0x7f04010c,   0x7f040193,   0x7f040194,   0x7f04032b,   0x7f040394,   0x7f040395,   0x7f040396,   0x7f040397,   0x7f040398,   0x7f040399,   0x7f04039a,   0x7f04039b,   0x7f04039c,   0x7f04039d,   0x7f04039e,   0x7f04039f,   0x7f0403a0,   0x7f0403a1,   0x7f0403a2,   0x7f0403a3,   0x7f0403a4,   0x7f0403a5,   0x7f0403a6,   0x7f0403a7,   0x7f0403a8,   0x7f0403a9,   0x7f0403aa,   0x7f0403ab,   0x7f0403ac,   0x7f0403ad,   0x7f0403ae,   0x7f0403af,   0x7f0403b0,   0x7f0403b1,   0x7f0403b2,   0x7f0403b3,   0x7f0403b4,   0x7f0403b5,   0x7f0403b7,   0x7f0403b8,   0x7f0403b9,   0x7f0403ba,   0x7f0403bb,   0x7f0403bc,   0x7f0403bd,   0x7f0403be,   0x7f0403bf,   0x7f0403c0,   0x7f0403c1,   0x7f0403c6,   0x7f0403c7,   0x7f0403c8,   0x7f0403c9,   0x7f0403ca,   0x7f0403cb,   0x7f0403cc,   0x7f0403cd,   0x7f0403ce,   0x7f0403d1,   0x7f0403d7,   0x7f040448,   0x7f04044c,   0x7f040499,   0x7f04049d  };
    /**
     * Nine entries. 0x10100c4 is index 1 here because 0x10100af is smaller. It is index 0 in
     * ARRAY_38, ARRAY_39, ARRAY_41, ARRAY_66, ARRAY_110 and ARRAY_139.
     */
    public static final int[] ARRAY_67 = new int[]{  0x10100af,   0x10100c4,   0x1010126,   0x1010127,   0x1010128,   0x7f04022d,   0x7f040232,   0x7f04046b,   0x7f040609  };
    /**
     * Four entries, all below 0x7f000000. 0x10100b3 opens this array, as it does ARRAY_2.
     */
    public static final int[] ARRAY_68 = new int[]{  0x10100b3,   0x10100f4,   0x10100f5,   0x1010181  };
    /**
     * Two entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_69 = new int[]{  0x7f040354,   0x7f040358  };
    /**
     * Two consecutive values below 0x7f000000.
     */
    public static final int[] ARRAY_70 = new int[]{  0x10102ac,   0x10102ad  };
    /**
     * Four consecutive values, so index i holds 0x7f040054 + i.
     */
    public static final int[] ARRAY_71 = new int[]{  0x7f040054,   0x7f040055,   0x7f040056,   0x7f040057  };
    /**
     * Six consecutive values, from 0x7f04041a to 0x7f04041f.
     */
    public static final int[] ARRAY_72 = new int[]{  0x7f04041a,   0x7f04041b,   0x7f04041c,   0x7f04041d,   0x7f04041e,   0x7f04041f  };
    /**
     * Six entries: two below 0x7f000000, then the four consecutive values 0x7f040610 to 0x7f040613
     * at indices 2 to 5.
     */
    public static final int[] ARRAY_73 = new int[]{  0x1010220,   0x101048c,   0x7f040610,   0x7f040611,   0x7f040612,   0x7f040613  };
    /**
     * Twenty-two entries. 0x10101b7 to 0x10101ba sit at indices 1 to 4 here but at indices 0 to 3
     * in ARRAY_77, because 0x10100d4 comes first in this array.
     */
    public static final int[] ARRAY_74 = new int[]{  0x10100d4,   0x10101b7,   0x10101b8,   0x10101b9,   0x10101ba,   0x10101e5,   0x7f04005b,   0x7f04005c,   0x7f0401ae,   0x7f04026e,   0x7f040341,   0x7f040343,   0x7f040344,   0x7f040345,   0x7f040347,   0x7f040348,   0x7f0405c6,   0x7f0405fa,   0x7f040602,   0x7f040668,   0x7f040669,   0x7f040733  };
    /**
     * Three entries. Two of them match ARRAY_30 but at lower indices, as noted there.
     */
    public static final int[] ARRAY_75 = new int[]{  0x7f040111,   0x7f0405f7,   0x7f040616  };
    /**
     * Ten entries: one below 0x7f000000, then nine in the 0x7f04 range. The array ends with the
     * consecutive run 0x7f0407a2 to 0x7f0407a4.
     */
    public static final int[] ARRAY_76 = new int[]{  0x101020d,   0x7f0401f9,   0x7f0401fa,   0x7f0401fb,   0x7f0401fc,   0x7f040533,   0x7f040581,   0x7f0407a2,   0x7f0407a3,   0x7f0407a4  };
    /**
     * Ten entries: four consecutive low values at indices 0 to 3, then six 0x7f04 entries.
     */
    public static final int[] ARRAY_77 = new int[]{  0x10101b7,   0x10101b8,   0x10101b9,   0x10101ba,   0x7f040363,   0x7f04036f,   0x7f040370,   0x7f040377,   0x7f040378,   0x7f04037c  };
    /**
     * Thirteen entries. 0x10101e5 is the only entry below 0x7f000000 and takes index 0.
     */
    public static final int[] ARRAY_78 = new int[]{  0x10101e5,   0x7f0400f4,   0x7f040113,   0x7f040115,   0x7f040116,   0x7f040117,   0x7f040118,   0x7f0405c6,   0x7f0405fa,   0x7f040602,   0x7f04065e,   0x7f040668,   0x7f040669  };
    /**
     * Eleven entries. It shares its first two values with ARRAY_37, and 0x7f040780 at its end also
     * appears in ARRAY_82 and ARRAY_125.
     */
    public static final int[] ARRAY_79 = new int[]{  0x1010107,   0x7f0400a3,   0x7f0400a5,   0x7f0400a7,   0x7f0400a8,   0x7f0400ad,   0x7f04010b,   0x7f04011a,   0x7f04027d,   0x7f040283,   0x7f040780  };
    /**
     * Two consecutive values in the 0x7f04 range.
     */
    public static final int[] ARRAY_80 = new int[]{  0x7f04065f,   0x7f040660  };
    /**
     * Five entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_81 = new int[]{  0x7f04022e,   0x7f040230,   0x7f040231,   0x7f040233,   0x7f040386  };
    /**
     * Two entries. ARRAY_125 keeps only 0x7f040780, so that value is index 1 here and index 0
     * there.
     */
    public static final int[] ARRAY_82 = new int[]{  0x7f0400ad,   0x7f040780  };
    /**
     * Two entries that also appear as an adjacent pair in ARRAY_24, ARRAY_29, ARRAY_49, ARRAY_74,
     * ARRAY_78, ARRAY_101, ARRAY_115, ARRAY_118 and ARRAY_130. ARRAY_98 holds 0x7f0405fa without
     * 0x7f040602.
     */
    public static final int[] ARRAY_83 = new int[]{  0x7f0405fa,   0x7f040602  };
    /**
     * Six entries forming two runs of three consecutive values, 0x7f0406eb to 0x7f0406ed and
     * 0x7f040764 to 0x7f040766.
     */
    public static final int[] ARRAY_84 = new int[]{  0x7f0406eb,   0x7f0406ec,   0x7f0406ed,   0x7f040764,   0x7f040765,   0x7f040766  };
    /**
     * This array and ARRAY_86 differ only at index 0, where 0x10104b6 here stands in place of
     * 0x1010034 there. Indices 1 and 2 hold the same values in both.
     */
    public static final int[] ARRAY_85 = new int[]{  0x10104b6,   0x101057f,   0x7f0403dd  };
    /**
     * The counterpart of ARRAY_85, with 0x1010034 at index 0.
     */
    public static final int[] ARRAY_86 = new int[]{  0x1010034,   0x101057f,   0x7f0403dd  };
    /**
     * Two entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_87 = new int[]{  0x7f04014b,   0x7f04037f  };
    /**
     * Five entries, all in the 0x7f04 range.
     */
    public static final int[] ARRAY_88 = new int[]{  0x7f040403,   0x7f040405,   0x7f04052b,   0x7f040672,   0x7f040701  };
    /**
     * Six entries, all below 0x7f000000. Five of them, 0x101000e, 0x10100d0, 0x1010194, 0x10101de
     * and 0x10101df, also appear in ARRAY_90 at other indices.
     */
    public static final int[] ARRAY_89 = new int[]{  0x101000e,   0x10100d0,   0x1010194,   0x10101de,   0x10101df,   0x10101e0  };
    /**
     * Twenty-three entries: thirteen below 0x7f000000 at indices 0 to 12, then ten in the 0x7f04
     * range at indices 13 to 22.
     */
    public static final int[] ARRAY_90 = new int[]{  0x1010002,   0x101000e,   0x10100d0,   0x1010106,   0x1010194,   0x10101de,   0x10101df,   0x10101e1,   0x10101e2,   0x10101e3,   0x10101e4,   0x10101e5,   0x101026f,   0x7f040015,   0x7f040029,   0x7f04002b,   0x7f040033,   0x7f040197,   0x7f040347,   0x7f040348,   0x7f04053a,   0x7f040607,   0x7f04073b  };
    /**
     * Nine entries: seven below 0x7f000000, six of which are the consecutive values 0x101012c to
     * 0x1010131, followed by two 0x7f04 entries.
     */
    public static final int[] ARRAY_91 = new int[]{  0x10100ae,   0x101012c,   0x101012d,   0x101012e,   0x101012f,   0x1010130,   0x1010131,   0x7f04056a,   0x7f04066b  };
    /**
     * Six consecutive values, so index i holds 0x7f04049f + i.
     */
    public static final int[] ARRAY_92 = new int[]{  0x7f04049f,   0x7f0404a0,   0x7f0404a1,   0x7f0404a2,   0x7f0404a3,   0x7f0404a4  };
    /**
     * Ten entries, all in the 0x7f04 range, ending with the run 0x7f040574 to 0x7f040576 followed
     * by 0x7f04076d.
     */
    public static final int[] ARRAY_93 = new int[]{  0x7f040036,   0x7f040037,   0x7f040258,   0x7f0404cc,   0x7f0404ce,   0x7f040555,   0x7f040574,   0x7f040575,   0x7f040576,   0x7f04076d  };
    /**
     * Two entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_94 = new int[]{  0x7f04053c,   0x7f04053f  };
    /**
     * Six entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_95 = new int[]{  0x7f04003b,   0x7f0401ed,   0x7f04038c,   0x7f0404a5,   0x7f0404cd,   0x7f04060b  };
    /**
     * Two entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_96 = new int[]{  0x7f0401fd,   0x7f04038d  };
    /**
     * Three consecutive values, from 0x7f0406a3 to 0x7f0406a5.
     */
    public static final int[] ARRAY_97 = new int[]{  0x7f0406a3,   0x7f0406a4,   0x7f0406a5  };
    /**
     * Five entries: three below 0x7f000000, then 0x7f040416 and 0x7f0405fa. Unlike most arrays
     * holding 0x7f0405fa, this one does not also hold 0x7f040602.
     */
    public static final int[] ARRAY_98 = new int[]{  0x1010155,   0x1010159,   0x10101a5,   0x7f040416,   0x7f0405fa  };
    /**
     * Fourteen entries, all in the 0x7f04 range. 0x7f04026e is index 1.
     */
    public static final int[] ARRAY_99 = new int[]{  0x7f04005b,   0x7f04026e,   0x7f040361,   0x7f040362,   0x7f040367,   0x7f040368,   0x7f04036c,   0x7f04036d,   0x7f04036e,   0x7f04037a,   0x7f04037b,   0x7f04037c,   0x7f040384,   0x7f04046c  };
    /**
     * Five entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_100 = new int[]{  0x7f04032e,   0x7f04036a,   0x7f04046e,   0x7f040545,   0x7f04054b  };
    /**
     * Thirty-five entries: four below 0x7f000000 at indices 0 to 3, then thirty-one in the 0x7f04
     * range, including the run 0x7f040370 to 0x7f040375.
     */
    public static final int[] ARRAY_101 = new int[]{  0x10100b3,   0x10100d4,   0x10100dd,   0x101011f,   0x7f040086,   0x7f040230,   0x7f040231,   0x7f040264,   0x7f04026e,   0x7f04032e,   0x7f040362,   0x7f040364,   0x7f040366,   0x7f040367,   0x7f040368,   0x7f040369,   0x7f04036e,   0x7f04036f,   0x7f040370,   0x7f040371,   0x7f040372,   0x7f040373,   0x7f040374,   0x7f040375,   0x7f040379,   0x7f04037c,   0x7f04037d,   0x7f04046c,   0x7f0405fa,   0x7f040602,   0x7f04066c,   0x7f04066d,   0x7f04066e,   0x7f04066f,   0x7f04073d  };
    /**
     * Two entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_102 = new int[]{  0x7f040147,   0x7f0406a2  };
    /**
     * Nineteen entries, all in the 0x7f04 range, with the runs 0x7f04064c to 0x7f040650 and
     * 0x7f04073e to 0x7f040740.
     */
    public static final int[] ARRAY_103 = new int[]{  0x7f040040,   0x7f040254,   0x7f040255,   0x7f040256,   0x7f0403dc,   0x7f040444,   0x7f04044b,   0x7f0404d2,   0x7f040531,   0x7f040541,   0x7f0405c7,   0x7f04064c,   0x7f04064d,   0x7f04064e,   0x7f04064f,   0x7f040650,   0x7f04073e,   0x7f04073f,   0x7f040740  };
    /**
     * Three entries: two below 0x7f000000, then 0x7f040542 at index 2.
     */
    public static final int[] ARRAY_104 = new int[]{  0x1010176,   0x10102c9,   0x7f040542  };
    /**
     * A one-entry array, so only index 0 is valid.
     */
    public static final int[] ARRAY_105 = new int[]{  0x7f04065b  };
    /**
     * Five entries: two below 0x7f000000, then three in the 0x7f04 range.
     */
    public static final int[] ARRAY_106 = new int[]{  0x10100dc,   0x101031f,   0x7f0403b6,   0x7f0404cd,   0x7f04078f  };
    /**
     * A one-entry array whose value is index 1 of ARRAY_33.
     */
    public static final int[] ARRAY_107 = new int[]{  0x7f040436  };
    /**
     * Two entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_108 = new int[]{  0x7f04049b,   0x7f040784  };
    /**
     * Two entries in the 0x7f04 range.
     */
    public static final int[] ARRAY_109 = new int[]{  0x7f040544,   0x7f04054a  };
    /**
     * Twelve entries: three below 0x7f000000 at indices 0 to 2, then nine 0x7f04 entries, starting
     * with the run 0x7f0402ea to 0x7f0402ee.
     */
    public static final int[] ARRAY_110 = new int[]{  0x10100c4,   0x10100eb,   0x10100f1,   0x7f0402ea,   0x7f0402eb,   0x7f0402ec,   0x7f0402ed,   0x7f0402ee,   0x7f04038e,   0x7f0405c4,   0x7f040632,   0x7f040654  };
    /**
     * A one-entry array.
     */
    public static final int[] ARRAY_111 = new int[]{  0x7f04035c  };
    /**
     * A one-entry array.
     */
    public static final int[] ARRAY_112 = new int[]{  0x7f04007b  };
    /**
     * Seventeen entries: four below 0x7f000000, then thirteen in the 0x7f04 range.
     */
    public static final int[] ARRAY_113 = new int[]{  0x10100da,   0x101011f,   0x1010220,   0x1010264,   0x7f04014d,   0x7f04018e,   0x7f0401fe,   0x7f04032a,   0x7f040349,   0x7f04038b,   0x7f040577,   0x7f040578,   0x7f0405f1,   0x7f0405f2,   0x7f040670,   0x7f040679,   0x7f040790  };
    /**
     * Ten entries, all in the 0x7f04 range. 0x7f0401ae is absent from the otherwise consecutive
     * values 0x7f0401a9 to 0x7f0401b3.
     */
    public static final int[] ARRAY_114 = new int[]{  0x7f0401a9,   0x7f0401aa,   0x7f0401ab,   0x7f0401ac,   0x7f0401ad,   0x7f0401af,   0x7f0401b0,   0x7f0401b1,   0x7f0401b2,   0x7f0401b3  };
    /**
     * Eleven entries, all in the 0x7f04 range, ending with the common pair 0x7f0405fa and
     * 0x7f040602 followed by 0x7f040668 and 0x7f040669.
     */
    public static final int[] ARRAY_115 = new int[]{  0x7f04019e,   0x7f04019f,   0x7f0401a0,   0x7f0401a1,   0x7f0401a2,   0x7f0401a3,   0x7f0401a4,   0x7f0405fa,   0x7f040602,   0x7f040668,   0x7f040669  };
    /**
     * Forty-five entries: six below 0x7f000000, then thirty-nine in the 0x7f04 range. The run
     * 0x7f040618 to 0x7f04062d holds 22 consecutive values (0x62d - 0x618 + 1 = 22) at indices 10
     * to 31.
     */
    public static final int[] ARRAY_116 = new int[]{  0x101000e,   0x1010024,   0x10100af,   0x1010146,   0x10102de,   0x10102df,   0x7f04032c,   0x7f04032d,   0x7f040382,   0x7f040383,   0x7f040618,   0x7f040619,   0x7f04061a,   0x7f04061b,   0x7f04061c,   0x7f04061d,   0x7f04061e,   0x7f04061f,   0x7f040620,   0x7f040621,   0x7f040622,   0x7f040623,   0x7f040624,   0x7f040625,   0x7f040626,   0x7f040627,   0x7f040628,   0x7f040629,   0x7f04062a,   0x7f04062b,   0x7f04062c,   0x7f04062d,   0x7f0406e9,   0x7f0406ea,   0x7f0406ef,   0x7f0406f0,   0x7f0406f1,   0x7f0406f7,   0x7f0406f8,   0x7f0406f9,   0x7f0406fd,   0x7f040760,   0x7f040761,   0x7f040762,   0x7f040767  };
    /**
     * Three consecutive values, from 0x7f04062f to 0x7f040631.
     */
    public static final int[] ARRAY_117 = new int[]{  0x7f04062f,   0x7f040630,   0x7f040631  };
    /**
     * Ten entries: 0x101011f at index 0, then nine 0x7f04 entries.
     */
    public static final int[] ARRAY_118 = new int[]{  0x101011f,   0x7f04002a,   0x7f040039,   0x7f040058,   0x7f04005b,   0x7f04005c,   0x7f04026e,   0x7f040445,   0x7f0405fa,   0x7f040602  };
    /**
     * Twenty-nine entries: seven below 0x7f000000, then 0x7f040565 and the 21 consecutive values
     * 0x7f040637 to 0x7f04064b at indices 8 to 28.
     */
    public static final int[] ARRAY_119 = new int[]{  0x10100af,   0x10100b2,   0x101013f,   0x1010140,   0x1010176,   0x101017b,   0x1010262,   0x7f040565,   0x7f040637,   0x7f040638,   0x7f040639,   0x7f04063a,   0x7f04063b,   0x7f04063c,   0x7f04063d,   0x7f04063e,   0x7f04063f,   0x7f040640,   0x7f040641,   0x7f040642,   0x7f040643,   0x7f040644,   0x7f040645,   0x7f040646,   0x7f040647,   0x7f040648,   0x7f040649,   0x7f04064a,   0x7f04064b  };
    /**
     * Two entries. 0x7f040195 at index 1 is also index 0 of ARRAY_136.
     */
    public static final int[] ARRAY_120 = new int[]{  0x10100d0,   0x7f040195  };
    /**
     * The same contents as ARRAY_8, held in a separate array object.
     */
    public static final int[] ARRAY_121 = new int[]{  0x101011c,   0x1010194,   0x1010195,   0x1010196,   0x101030c,   0x101030d  };
    /**
     * A one-entry array holding 0x1010199, which also appears in ARRAY_9 and ARRAY_10.
     */
    public static final int[] ARRAY_122 = new int[]{  0x1010199  };
    /**
     * A one-entry array.
     */
    public static final int[] ARRAY_123 = new int[]{  0x7f0401ff  };
    /**
     * Fourteen entries: three below 0x7f000000, then eleven in the 0x7f04 range.
     */
    public static final int[] ARRAY_124 = new int[]{  0x1010124,   0x1010125,   0x1010142,   0x7f04060c,   0x7f040636,   0x7f040682,   0x7f040683,   0x7f040685,   0x7f0406f2,   0x7f0406f3,   0x7f0406f4,   0x7f04075f,   0x7f040769,   0x7f04076a  };
    /**
     * A one-entry array whose value also closes ARRAY_79 and ARRAY_82.
     */
    public static final int[] ARRAY_125 = new int[]{  0x7f040780  };
    /**
     * Three entries, all below 0x7f000000.
     */
    public static final int[] ARRAY_126 = new int[]{  0x1010002,   0x10100f2,   0x101014f  };
    /**
     * Twenty-six entries, all in the 0x7f04 range. The first 22 are consecutive, so index i holds
     * 0x7f040686 + i for i up to 21. After that, 0x7f04069c and 0x7f04069e are absent, which
     * breaks the pattern.
     */
    public static final int[] ARRAY_127 = new int[]{  0x7f040686,   0x7f040687,   0x7f040688,   0x7f040689,   0x7f04068a,   0x7f04068b,   0x7f04068c,   0x7f04068d,   0x7f04068e,   0x7f04068f,   0x7f040690,   0x7f040691,   0x7f040692,   0x7f040693,   0x7f040694,   0x7f040695,   0x7f040696,   0x7f040697,   0x7f040698,   0x7f040699,   0x7f04069a,   0x7f04069b,   0x7f04069d,   0x7f04069f,   0x7f0406a0,   0x7f0406a1  };
    /**
     * Twenty-two entries: seventeen below 0x7f000000 at indices 0 to 16, then five in the 0x7f04
     * range at indices 17 to 21.
     */
    public static final int[] ARRAY_128 = new int[]{  0x1010095,   0x1010096,   0x1010097,   0x1010098,   0x1010099,   0x101009a,   0x101009b,   0x1010161,   0x1010162,   0x1010163,   0x1010164,   0x101038c,   0x10103ac,   0x101045d,   0x10104b6,   0x10104b7,   0x1010585,   0x7f04031a,   0x7f040323,   0x7f0406a6,   0x7f0406dd,   0x7f040775  };
    /**
     * A one-entry array.
     */
    public static final int[] ARRAY_129 = new int[]{  0x7f0406d8  };
    /**
     * More than sixty entries. Seven are below 0x7f000000 at indices 0 to 6, so 0x7f04008b is
     * index 7. The pair 0x7f0405fa and 0x7f040602 appears together, as in ARRAY_83.
     */
    public static final int[] ARRAY_130 = new int[]{  0x101000e,   0x101009a,   0x101011f,   0x101013f,   0x1010150,   0x1010157,   0x101015a,   0x7f04008b,   0x7f04008c,   0x7f04008d,   0x7f04008e,   0x7f04008f,   0x7f040090,   0x7f040091,   0x7f040092,   0x7f040093,   0x7f040094,   0x7f040095,   0x7f0401b4,   0x7f0401b5,   0x7f0401b6,   0x7f0401b7,   0x7f0401b8,   0x7f0401b9,   0x7f040274,   0x7f040275,   0x7f040276,   0x7f040277,   0x7f040278,   0x7f040279,   0x7f04027e,   0x7f04027f,   0x7f040280,   0x7f040281,   0x7f040282,   0x7f040284,   0x7f040285,   0x7f0402b4,   0x7f040330,   0x7f040331,   0x7f040332,   0x7f040333,   0x7f040338,   0x7f040339,   0x7f04033a,   0x7f04033b,   0x7f040550,   0x7f040551,   0x7f040552,   0x7f040553,   0x7f040554,   0x7f04055e,   0x7f04055f,   0x7f040560,   0x7f040567,   0x7f040568,   0x7f040569,   0x7f0405fa,   0x7f040602,   0x7f040656,   0x7f040657,   0x7f040658,   0x7f040659,   0x7f04065a,   0x7f040676,   0x7f040677,   0x7f040678  };
    /**
     * Three entries: 0x1010034, then the consecutive pair 0x7f04027a and 0x7f04027b.
     */
    public static final int[] ARRAY_131 = new int[]{  0x1010034,   0x7f04027a,   0x7f04027b  };
    /**
     * Thirty entries. The run 0x7f040198 to 0x7f04019d sits at indices 5 to 10 here but at indices
     * 3 to 8 in ARRAY_1, so each shared value is two places later in this array.
     */
    public static final int[] ARRAY_132 = new int[]{  0x10100af,   0x1010140,   0x7f0400a4,   0x7f040155,   0x7f040156,   0x7f040198,   0x7f040199,   0x7f04019a,   0x7f04019b,   0x7f04019c,   0x7f04019d,   0x7f040402,   0x7f040404,   0x7f040446,   0x7f04046c,   0x7f040529,   0x7f04052a,   0x7f040565,   0x7f040671,   0x7f040673,   0x7f040674,   0x7f040700,   0x7f040704,   0x7f040705,   0x7f040706,   0x7f040707,   0x7f040708,   0x7f040709,   0x7f04070b,   0x7f04070c  };
    /**
     * Eight entries: seven below 0x7f000000 at indices 0 to 6, then 0x7f04005b at index 7.
     */
    public static final int[] ARRAY_133 = new int[]{  0x1010034,   0x1010098,   0x10100d5,   0x10100f6,   0x101013f,   0x1010140,   0x101014f,   0x7f04005b  };
    /**
     * Twelve entries: eleven below 0x7f000000, which repeat ARRAY_61 from its index 1, then
     * 0x7f04076b at index 11.
     */
    public static final int[] ARRAY_134 = new int[]{  0x1010320,   0x1010321,   0x1010322,   0x1010323,   0x1010324,   0x1010325,   0x1010326,   0x1010327,   0x1010328,   0x10103fa,   0x1010440,   0x7f04076b  };
    /**
     * Eleven entries: 0x10100d0 at index 0, then ten in the 0x7f04 range.
     */
    public static final int[] ARRAY_135 = new int[]{  0x10100d0,   0x7f040047,   0x7f040191,   0x7f040192,   0x7f040269,   0x7f04038d,   0x7f0404ca,   0x7f040555,   0x7f040655,   0x7f04076c,   0x7f04076e  };
    /**
     * Five entries. 0x7f040195 at index 0 is followed by the four consecutive values 0x7f0405bf to
     * 0x7f0405c2.
     */
    public static final int[] ARRAY_136 = new int[]{  0x7f040195,   0x7f0405bf,   0x7f0405c0,   0x7f0405c1,   0x7f0405c2  };
    /**
     * Thirty-one entries: twenty-eight below 0x7f000000 at indices 0 to 27, and only three in the
     * 0x7f04 range at indices 28 to 30.
     */
    public static final int[] ARRAY_137 = new int[]{  0x1010000,   0x1010063,   0x101007f,   0x10100d4,   0x10100d5,   0x10100d6,   0x10100d7,   0x10100d8,   0x10100d9,   0x10100da,   0x10100dc,   0x10100e0,   0x1010119,   0x101013f,   0x1010140,   0x1010215,   0x10102a8,   0x10102a9,   0x10102aa,   0x10103a5,   0x10103b0,   0x10103b1,   0x10103b2,   0x10103b3,   0x10103b4,   0x1010440,   0x101046b,   0x101046c,   0x7f040546,   0x7f040549,   0x7f0406e7  };
    /**
     * Three entries: 0x10100d4, then the consecutive pair 0x7f04005b and 0x7f04005c.
     */
    public static final int[] ARRAY_138 = new int[]{  0x10100d4,   0x7f04005b,   0x7f04005c  };
    /**
     * A one-entry array holding 0x10100c4, the same value that opens ARRAY_38, ARRAY_39, ARRAY_41,
     * ARRAY_66 and ARRAY_110.
     */
    public static final int[] ARRAY_139 = new int[]{  0x10100c4  };
    /**
     * This is the last field the static initializer assigns, since arrays are created in textual
     * order. Once it is set, class initialization is complete. It has three entries, all below
     * 0x7f000000.
     */
    public static final int[] ARRAY_140 = new int[]{  0x10100d0,   0x10100f2,   0x10100f3  };
}
