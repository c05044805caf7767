/*
 * Holds 169 int constants in named groups of a base with suffixes _0 and _1, plus a _2 only for
 * the lowercase groups a through m. Each literal-initialized static final is a compile-time
 * constant copied into the code reading it, so a changed value reaches only recompiled readers.
 * Taken tier by tier (bases, then _0, _1 and _2), values rise strictly with lowercase groups ahead
 * of uppercase, so all are distinct. Every value exceeds every value in ResourceIdsPrimary, so the
 * two classes share no number.
 */
package app.res;

public final class ResourceIdsSecondary {
    /**
     * secondaryA, 2131624710, is one above secondaryLowerZ (2131624709), so the uppercase base run
     * starts right where the lowercase one ends.
     */
    public static final int secondaryA = 2131624710;
    /**
     * secondaryA_0 - secondaryA = 2131625378 - 2131624710 = 668, while secondaryP_0 - secondaryP =
     * 2131625605 - 2131625026 = 579, so suffixed values can't be derived from bases by one offset.
     */
    public static final int secondaryA_0 = 2131625378;
    /**
     * Uppercase _1 values run from 2131626111 to 2131626184 and end the _1 tier; the next larger
     * value is secondaryLowerA_2 at 2131626185.
     */
    public static final int secondaryA_1 = 2131626111;
    public static final int secondaryB = 2131624711;
    public static final int secondaryB_0 = 2131625379;
    public static final int secondaryB_1 = 2131626114;
    public static final int secondaryC = 2131624712;
    public static final int secondaryC_0 = 2131625380;
    public static final int secondaryC_1 = 2131626115;
    /**
     * secondaryA through secondaryC step by 1, then secondaryD sits 3 above secondaryC (2131624712
     * to 2131624715), and secondaryD through secondaryO step by 1 again.
     */
    public static final int secondaryD = 2131624715;
    public static final int secondaryD_0 = 2131625418;
    public static final int secondaryD_1 = 2131626124;
    public static final int secondaryE = 2131624716;
    public static final int secondaryE_0 = 2131625419;
    public static final int secondaryE_1 = 2131626125;
    public static final int secondaryF = 2131624717;
    public static final int secondaryF_0 = 2131625442;
    public static final int secondaryF_1 = 2131626126;
    public static final int secondaryG = 2131624718;
    public static final int secondaryG_0 = 2131625443;
    public static final int secondaryG_1 = 2131626127;
    public static final int secondaryH = 2131624719;
    public static final int secondaryH_0 = 2131625517;
    public static final int secondaryH_1 = 2131626128;
    public static final int secondaryI = 2131624720;
    public static final int secondaryI_0 = 2131625527;
    public static final int secondaryI_1 = 2131626129;
    public static final int secondaryJ = 2131624721;
    public static final int secondaryJ_0 = 2131625528;
    public static final int secondaryJ_1 = 2131626130;
    public static final int secondaryK = 2131624722;
    public static final int secondaryK_0 = 2131625531;
    public static final int secondaryK_1 = 2131626131;
    public static final int secondaryL = 2131624723;
    public static final int secondaryL_0 = 2131625587;
    public static final int secondaryL_1 = 2131626132;
    public static final int secondaryM = 2131624724;
    public static final int secondaryM_0 = 2131625593;
    public static final int secondaryM_1 = 2131626133;
    public static final int secondaryN = 2131624725;
    public static final int secondaryN_0 = 2131625595;
    public static final int secondaryN_1 = 2131626134;
    public static final int secondaryO = 2131624726;
    public static final int secondaryO_0 = 2131625604;
    public static final int secondaryO_1 = 2131626135;
    /**
     * secondaryP is 300 above secondaryO (2131624726 to 2131625026), the widest step among the
     * uppercase bases; the bases after it rise by 2, then 5, then by 1 up to secondaryZ.
     */
    public static final int secondaryP = 2131625026;
    public static final int secondaryP_0 = 2131625605;
    public static final int secondaryP_1 = 2131626136;
    public static final int secondaryQ = 2131625028;
    public static final int secondaryQ_0 = 2131625622;
    public static final int secondaryQ_1 = 2131626137;
    public static final int secondaryR = 2131625033;
    public static final int secondaryR_0 = 2131625623;
    public static final int secondaryR_1 = 2131626138;
    public static final int secondaryS = 2131625034;
    public static final int secondaryS_0 = 2131625624;
    public static final int secondaryS_1 = 2131626139;
    public static final int secondaryT = 2131625035;
    public static final int secondaryT_0 = 2131625628;
    public static final int secondaryT_1 = 2131626140;
    public static final int secondaryU = 2131625036;
    public static final int secondaryU_0 = 2131625635;
    public static final int secondaryU_1 = 2131626142;
    public static final int secondaryV = 2131625037;
    public static final int secondaryV_0 = 2131625648;
    public static final int secondaryV_1 = 2131626143;
    public static final int secondaryW = 2131625038;
    public static final int secondaryW_0 = 2131625666;
    public static final int secondaryW_1 = 2131626149;
    public static final int secondaryX = 2131625039;
    public static final int secondaryX_0 = 2131625669;
    public static final int secondaryX_1 = 2131626150;
    public static final int secondaryY = 2131625040;
    /**
     * secondaryY_0 is 107 above secondaryX_0 (2131625669 to 2131625776), and secondaryZ_0 at
     * 2131625777 closes the _0 tier.
     */
    public static final int secondaryY_0 = 2131625776;
    public static final int secondaryY_1 = 2131626151;
    /**
     * secondaryZ, 2131625041, is the largest base, two below secondaryLowerA_0 (2131625043), the
     * smallest _0 value.
     */
    public static final int secondaryZ = 2131625041;
    public static final int secondaryZ_0 = 2131625777;
    public static final int secondaryZ_1 = 2131626184;
    /**
     * Lowercase groups follow the uppercase ones in the source yet hold lower values in every
     * tier; secondaryLowerA, 2131624021, is the smallest value in the class.
     */
    public static final int secondaryLowerA = 2131624021;
    public static final int secondaryLowerA_0 = 2131625043;
    public static final int secondaryLowerA_1 = 2131625796;
    /**
     * Lowercase groups a through m each end with a _2 field; these 13 values span 2131626185 to
     * 2131626674 and are the largest in the class.
     */
    public static final int secondaryLowerA_2 = 2131626185;
    public static final int secondaryLowerB = 2131624022;
    public static final int secondaryLowerB_0 = 2131625044;
    public static final int secondaryLowerB_1 = 2131625836;
    public static final int secondaryLowerB_2 = 2131626186;
    /**
     * Lowercase bases are spread unevenly: the step from secondaryLowerB to secondaryLowerC is 64
     * (2131624022 to 2131624086), against a step of 1 from secondaryLowerA to secondaryLowerB.
     */
    public static final int secondaryLowerC = 2131624086;
    public static final int secondaryLowerC_0 = 2131625045;
    public static final int secondaryLowerC_1 = 2131625837;
    public static final int secondaryLowerC_2 = 2131626187;
    public static final int secondaryLowerD = 2131624087;
    public static final int secondaryLowerD_0 = 2131625046;
    public static final int secondaryLowerD_1 = 2131625879;
    public static final int secondaryLowerD_2 = 2131626188;
    public static final int secondaryLowerE = 2131624171;
    public static final int secondaryLowerE_0 = 2131625050;
    public static final int secondaryLowerE_1 = 2131625880;
    public static final int secondaryLowerE_2 = 2131626189;
    public static final int secondaryLowerF = 2131624172;
    public static final int secondaryLowerF_0 = 2131625051;
    public static final int secondaryLowerF_1 = 2131625882;
    /**
     * secondaryLowerF_2 is 176 above secondaryLowerE_2 (2131626189 to 2131626365), after the _2
     * values for a through e, which step by 1.
     */
    public static final int secondaryLowerF_2 = 2131626365;
    public static final int secondaryLowerG = 2131624301;
    public static final int secondaryLowerG_0 = 2131625052;
    public static final int secondaryLowerG_1 = 2131625885;
    public static final int secondaryLowerG_2 = 2131626366;
    public static final int secondaryLowerH = 2131624302;
    public static final int secondaryLowerH_0 = 2131625055;
    public static final int secondaryLowerH_1 = 2131625886;
    public static final int secondaryLowerH_2 = 2131626451;
    public static final int secondaryLowerI = 2131624374;
    public static final int secondaryLowerI_0 = 2131625086;
    public static final int secondaryLowerI_1 = 2131625887;
    public static final int secondaryLowerI_2 = 2131626458;
    public static final int secondaryLowerJ = 2131624379;
    public static final int secondaryLowerJ_0 = 2131625111;
    public static final int secondaryLowerJ_1 = 2131625888;
    public static final int secondaryLowerJ_2 = 2131626459;
    public static final int secondaryLowerK = 2131624380;
    public static final int secondaryLowerK_0 = 2131625115;
    public static final int secondaryLowerK_1 = 2131625889;
    public static final int secondaryLowerK_2 = 2131626477;
    public static final int secondaryLowerL = 2131624381;
    public static final int secondaryLowerL_0 = 2131625116;
    public static final int secondaryLowerL_1 = 2131625890;
    public static final int secondaryLowerL_2 = 2131626673;
    public static final int secondaryLowerM = 2131624386;
    public static final int secondaryLowerM_0 = 2131625176;
    public static final int secondaryLowerM_1 = 2131625891;
    public static final int secondaryLowerM_2 = 2131626674;
    /**
     * From secondaryLowerN on, groups have only a base, _0 and _1, so secondaryLowerM_2 above,
     * 2131626674, is both the last _2 field and the maximum value here.
     */
    public static final int secondaryLowerN = 2131624398;
    public static final int secondaryLowerN_0 = 2131625220;
    public static final int secondaryLowerN_1 = 2131625895;
    public static final int secondaryLowerO = 2131624401;
    public static final int secondaryLowerO_0 = 2131625221;
    public static final int secondaryLowerO_1 = 2131625896;
    public static final int secondaryLowerP = 2131624456;
    public static final int secondaryLowerP_0 = 2131625222;
    /**
     * secondaryLowerP_1 is 108 above secondaryLowerO_1 (2131625896 to 2131626004), while
     * secondaryLowerG_1 through secondaryLowerM_1 step by 1.
     */
    public static final int secondaryLowerP_1 = 2131626004;
    public static final int secondaryLowerQ = 2131624485;
    public static final int secondaryLowerQ_0 = 2131625223;
    public static final int secondaryLowerQ_1 = 2131626016;
    public static final int secondaryLowerR = 2131624675;
    public static final int secondaryLowerR_0 = 2131625225;
    public static final int secondaryLowerR_1 = 2131626018;
    public static final int secondaryLowerS = 2131624677;
    public static final int secondaryLowerS_0 = 2131625226;
    public static final int secondaryLowerS_1 = 2131626091;
    public static final int secondaryLowerT = 2131624678;
    public static final int secondaryLowerT_0 = 2131625227;
    public static final int secondaryLowerT_1 = 2131626092;
    /**
     * secondaryLowerU through secondaryLowerZ are six bases stepping by 1, from 2131624704 to
     * 2131624709.
     */
    public static final int secondaryLowerU = 2131624704;
    public static final int secondaryLowerU_0 = 2131625253;
    public static final int secondaryLowerU_1 = 2131626095;
    public static final int secondaryLowerV = 2131624705;
    public static final int secondaryLowerV_0 = 2131625307;
    public static final int secondaryLowerV_1 = 2131626096;
    /**
     * Because all values are distinct, any of them can share one switch as case labels; an edit
     * that made two equal would make such a switch fail to compile.
     */
    public static final int secondaryLowerW = 2131624706;
    public static final int secondaryLowerW_0 = 2131625309;
    public static final int secondaryLowerW_1 = 2131626097;
    public static final int secondaryLowerX = 2131624707;
    public static final int secondaryLowerX_0 = 2131625311;
    public static final int secondaryLowerX_1 = 2131626101;
    public static final int secondaryLowerY = 2131624708;
    public static final int secondaryLowerY_0 = 2131625317;
    public static final int secondaryLowerY_1 = 2131626102;
    public static final int secondaryLowerZ = 2131624709;
    public static final int secondaryLowerZ_0 = 2131625320;
    /**
     * secondaryLowerZ_1, 2131626109, is two below secondaryA_1 (2131626111), keeping lowercase
     * ahead of uppercase within the _1 tier.
     */
    public static final int secondaryLowerZ_1 = 2131626109;
}
