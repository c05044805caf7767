/*
 * Holds 206 int constants in named groups, each a base name with suffixes _0 and _1 and, in every
 * group except primaryY and primaryZ, a _2. Every initializer is a literal, so each field is a
 * compile-time constant that Java copies into the code reading it, and a changed value takes
 * effect only where those readers are recompiled. Taken tier by tier (all bases, then every _0, _1
 * and _2), values rise strictly, with lowercase groups ahead of uppercase ones, so no two fields
 * are equal. Nothing here has behaviour or mutable state.
 */
package app.res;

/**
 * The class has only static fields and no declared constructor, so Java supplies a public
 * no-argument one; an instance would reach nothing that the class name alone does not already
 * reach.
 */
public final class ResourceIdsPrimary {
    /**
     * primaryA is one above primaryLowerZ (2131492954 + 1 = 2131492955), so the uppercase base run
     * starts exactly where the lowercase one ends.
     */
    public static final int primaryA = 2131492955;
    /**
     * No fixed offset links a base to its suffixes: primaryA_0 - primaryA = 2131493054 -
     * 2131492955 = 99, but primaryB_0 - primaryB = 97, so each suffixed value has to be read by
     * its own name rather than derived from the base.
     */
    public static final int primaryA_0 = 2131493054;
    /**
     * The _1 tier spans 2131493196 to 2131493522, above the largest _0 value (2131493195) and
     * below the smallest _2 value (2131493527), so the bands never overlap.
     */
    public static final int primaryA_1 = 2131493376;
    /**
     * primaryA_2 through primaryF_2 step by exactly 1, from 2131493777 to 2131493782.
     */
    public static final int primaryA_2 = 2131493777;
    public static final int primaryB = 2131492958;
    public static final int primaryB_0 = 2131493055;
    public static final int primaryB_1 = 2131493378;
    public static final int primaryB_2 = 2131493778;
    public static final int primaryC = 2131492959;
    public static final int primaryC_0 = 2131493056;
    public static final int primaryC_1 = 2131493380;
    public static final int primaryC_2 = 2131493779;
    /**
     * Bases are not contiguous: primaryC is 2131492959 and primaryD is 2131492963, a gap of 4, so
     * counting upward by 1 from one constant lands on values that no field here holds.
     */
    public static final int primaryD = 2131492963;
    public static final int primaryD_0 = 2131493057;
    public static final int primaryD_1 = 2131493410;
    public static final int primaryD_2 = 2131493780;
    public static final int primaryE = 2131492967;
    public static final int primaryE_0 = 2131493059;
    public static final int primaryE_1 = 2131493414;
    public static final int primaryE_2 = 2131493781;
    public static final int primaryF = 2131492969;
    public static final int primaryF_0 = 2131493060;
    public static final int primaryF_1 = 2131493416;
    public static final int primaryF_2 = 2131493782;
    public static final int primaryG = 2131492970;
    public static final int primaryG_0 = 2131493061;
    public static final int primaryG_1 = 2131493417;
    /**
     * primaryG_2 is 42 above primaryF_2 (2131493782 to 2131493824), so spacing inside a tier
     * ranges from 1 to much wider steps.
     */
    public static final int primaryG_2 = 2131493824;
    public static final int primaryH = 2131492972;
    public static final int primaryH_0 = 2131493062;
    public static final int primaryH_1 = 2131493424;
    public static final int primaryH_2 = 2131493825;
    public static final int primaryI = 2131492975;
    public static final int primaryI_0 = 2131493063;
    public static final int primaryI_1 = 2131493425;
    public static final int primaryI_2 = 2131493952;
    public static final int primaryJ = 2131492976;
    public static final int primaryJ_0 = 2131493064;
    public static final int primaryJ_1 = 2131493426;
    public static final int primaryJ_2 = 2131493990;
    public static final int primaryK = 2131492978;
    public static final int primaryK_0 = 2131493065;
    public static final int primaryK_1 = 2131493427;
    public static final int primaryK_2 = 2131494027;
    public static final int primaryL = 2131492979;
    public static final int primaryL_0 = 2131493066;
    public static final int primaryL_1 = 2131493436;
    public static final int primaryL_2 = 2131494081;
    public static final int primaryM = 2131492980;
    public static final int primaryM_0 = 2131493067;
    public static final int primaryM_1 = 2131493439;
    public static final int primaryM_2 = 2131494109;
    public static final int primaryN = 2131492984;
    public static final int primaryN_0 = 2131493068;
    public static final int primaryN_1 = 2131493476;
    public static final int primaryN_2 = 2131494110;
    public static final int primaryO = 2131492985;
    public static final int primaryO_0 = 2131493069;
    public static final int primaryO_1 = 2131493477;
    public static final int primaryO_2 = 2131494111;
    public static final int primaryP = 2131492988;
    public static final int primaryP_0 = 2131493071;
    public static final int primaryP_1 = 2131493483;
    public static final int primaryP_2 = 2131494112;
    public static final int primaryQ = 2131492990;
    /**
     * primaryQ_0 is 53 above primaryP_0 (2131493071 to 2131493124), after _0 values that rose
     * mostly by 1 from primaryA_0.
     */
    public static final int primaryQ_0 = 2131493124;
    public static final int primaryQ_1 = 2131493496;
    public static final int primaryQ_2 = 2131494121;
    public static final int primaryR = 2131492992;
    public static final int primaryR_0 = 2131493166;
    public static final int primaryR_1 = 2131493497;
    public static final int primaryR_2 = 2131494122;
    public static final int primaryS = 2131492993;
    public static final int primaryS_0 = 2131493173;
    public static final int primaryS_1 = 2131493502;
    public static final int primaryS_2 = 2131494132;
    public static final int primaryT = 2131492994;
    public static final int primaryT_0 = 2131493174;
    public static final int primaryT_1 = 2131493503;
    public static final int primaryT_2 = 2131494144;
    public static final int primaryU = 2131492995;
    public static final int primaryU_0 = 2131493175;
    public static final int primaryU_1 = 2131493508;
    public static final int primaryU_2 = 2131494145;
    public static final int primaryV = 2131492997;
    public static final int primaryV_0 = 2131493177;
    public static final int primaryV_1 = 2131493509;
    public static final int primaryV_2 = 2131494166;
    public static final int primaryW = 2131493001;
    public static final int primaryW_0 = 2131493190;
    public static final int primaryW_1 = 2131493517;
    public static final int primaryW_2 = 2131494175;
    public static final int primaryX = 2131493003;
    public static final int primaryX_0 = 2131493191;
    public static final int primaryX_1 = 2131493520;
    /**
     * primaryX_2, 2131494179, is the largest value in the class.
     */
    public static final int primaryX_2 = 2131494179;
    /**
     * The primaryY and primaryZ groups end at _1 and are the only two groups here with three
     * fields instead of four, which is why the uppercase _2 tier stops at primaryX_2.
     */
    public static final int primaryY = 2131493004;
    public static final int primaryY_0 = 2131493192;
    public static final int primaryY_1 = 2131493521;
    public static final int primaryZ = 2131493005;
    public static final int primaryZ_0 = 2131493195;
    /**
     * primaryZ_1 closes the _1 tier at 2131493522, five below primaryLowerA_2 (2131493527), the
     * first _2 value.
     */
    public static final int primaryZ_1 = 2131493522;
    /**
     * Lowercase groups are declared after the uppercase ones but hold lower values in every tier:
     * primaryLowerA, 2131492909, is the smallest value in the class, so declaration order is not
     * value order.
     */
    public static final int primaryLowerA = 2131492909;
    /**
     * primaryLowerA_0, 2131493010, is the smallest _0 value, five above the largest base, primaryZ
     * at 2131493005.
     */
    public static final int primaryLowerA_0 = 2131493010;
    /**
     * primaryLowerA_1 is 2131493196, one above primaryZ_0 (2131493195), so the _0 and _1 tiers
     * meet with no gap.
     */
    public static final int primaryLowerA_1 = 2131493196;
    /**
     * Every lowercase group has a _2 field, and these 26 values fill the range 2131493527 to
     * 2131493741.
     */
    public static final int primaryLowerA_2 = 2131493527;
    public static final int primaryLowerB = 2131492910;
    public static final int primaryLowerB_0 = 2131493011;
    public static final int primaryLowerB_1 = 2131493197;
    public static final int primaryLowerB_2 = 2131493528;
    public static final int primaryLowerC = 2131492911;
    public static final int primaryLowerC_0 = 2131493013;
    public static final int primaryLowerC_1 = 2131493199;
    public static final int primaryLowerC_2 = 2131493539;
    public static final int primaryLowerD = 2131492918;
    public static final int primaryLowerD_0 = 2131493014;
    public static final int primaryLowerD_1 = 2131493225;
    public static final int primaryLowerD_2 = 2131493543;
    public static final int primaryLowerE = 2131492919;
    public static final int primaryLowerE_0 = 2131493021;
    public static final int primaryLowerE_1 = 2131493250;
    public static final int primaryLowerE_2 = 2131493548;
    public static final int primaryLowerF = 2131492921;
    public static final int primaryLowerF_0 = 2131493022;
    public static final int primaryLowerF_1 = 2131493261;
    public static final int primaryLowerF_2 = 2131493566;
    public static final int primaryLowerG = 2131492922;
    public static final int primaryLowerG_0 = 2131493023;
    public static final int primaryLowerG_1 = 2131493263;
    public static final int primaryLowerG_2 = 2131493568;
    public static final int primaryLowerH = 2131492923;
    public static final int primaryLowerH_0 = 2131493024;
    /**
     * primaryLowerH_1 is 59 above primaryLowerG_1 (2131493263 to 2131493322), one of the wider
     * steps in the lowercase _1 run.
     */
    public static final int primaryLowerH_1 = 2131493322;
    public static final int primaryLowerH_2 = 2131493573;
    public static final int primaryLowerI = 2131492924;
    public static final int primaryLowerI_0 = 2131493026;
    public static final int primaryLowerI_1 = 2131493331;
    public static final int primaryLowerI_2 = 2131493574;
    public static final int primaryLowerJ = 2131492927;
    public static final int primaryLowerJ_0 = 2131493027;
    public static final int primaryLowerJ_1 = 2131493332;
    public static final int primaryLowerJ_2 = 2131493575;
    public static final int primaryLowerK = 2131492929;
    public static final int primaryLowerK_0 = 2131493029;
    public static final int primaryLowerK_1 = 2131493334;
    public static final int primaryLowerK_2 = 2131493580;
    public static final int primaryLowerL = 2131492930;
    public static final int primaryLowerL_0 = 2131493030;
    public static final int primaryLowerL_1 = 2131493336;
    public static final int primaryLowerL_2 = 2131493600;
    public static final int primaryLowerM = 2131492935;
    public static final int primaryLowerM_0 = 2131493031;
    public static final int primaryLowerM_1 = 2131493337;
    public static final int primaryLowerM_2 = 2131493601;
    public static final int primaryLowerN = 2131492936;
    public static final int primaryLowerN_0 = 2131493032;
    public static final int primaryLowerN_1 = 2131493340;
    public static final int primaryLowerN_2 = 2131493602;
    public static final int primaryLowerO = 2131492938;
    public static final int primaryLowerO_0 = 2131493033;
    public static final int primaryLowerO_1 = 2131493341;
    public static final int primaryLowerO_2 = 2131493603;
    public static final int primaryLowerP = 2131492939;
    public static final int primaryLowerP_0 = 2131493034;
    public static final int primaryLowerP_1 = 2131493342;
    public static final int primaryLowerP_2 = 2131493606;
    /**
     * Because every value is distinct, any of these constants can appear together as case labels
     * in one switch; if an edit made two of them equal, a switch naming both would not compile.
     */
    public static final int primaryLowerQ = 2131492940;
    public static final int primaryLowerQ_0 = 2131493035;
    public static final int primaryLowerQ_1 = 2131493345;
    public static final int primaryLowerQ_2 = 2131493607;
    public static final int primaryLowerR = 2131492941;
    public static final int primaryLowerR_0 = 2131493036;
    public static final int primaryLowerR_1 = 2131493346;
    public static final int primaryLowerR_2 = 2131493623;
    public static final int primaryLowerS = 2131492944;
    public static final int primaryLowerS_0 = 2131493037;
    public static final int primaryLowerS_1 = 2131493347;
    public static final int primaryLowerS_2 = 2131493653;
    public static final int primaryLowerT = 2131492945;
    public static final int primaryLowerT_0 = 2131493039;
    public static final int primaryLowerT_1 = 2131493348;
    public static final int primaryLowerT_2 = 2131493654;
    public static final int primaryLowerU = 2131492948;
    public static final int primaryLowerU_0 = 2131493041;
    public static final int primaryLowerU_1 = 2131493350;
    public static final int primaryLowerU_2 = 2131493660;
    public static final int primaryLowerV = 2131492949;
    public static final int primaryLowerV_0 = 2131493042;
    public static final int primaryLowerV_1 = 2131493352;
    public static final int primaryLowerV_2 = 2131493661;
    public static final int primaryLowerW = 2131492950;
    public static final int primaryLowerW_0 = 2131493045;
    public static final int primaryLowerW_1 = 2131493354;
    public static final int primaryLowerW_2 = 2131493662;
    public static final int primaryLowerX = 2131492951;
    public static final int primaryLowerX_0 = 2131493048;
    public static final int primaryLowerX_1 = 2131493357;
    public static final int primaryLowerX_2 = 2131493670;
    public static final int primaryLowerY = 2131492952;
    public static final int primaryLowerY_0 = 2131493049;
    public static final int primaryLowerY_1 = 2131493373;
    public static final int primaryLowerY_2 = 2131493680;
    public static final int primaryLowerZ = 2131492954;
    public static final int primaryLowerZ_0 = 2131493051;
    public static final int primaryLowerZ_1 = 2131493374;
    /**
     * primaryLowerZ_2, 2131493741, is 36 below primaryA_2 (2131493777); a new value placed outside
     * its tier's band, or out of the lowercase-before-uppercase order, would break the ordering
     * the other fields keep.
     */
    public static final int primaryLowerZ_2 = 2131493741;
}
