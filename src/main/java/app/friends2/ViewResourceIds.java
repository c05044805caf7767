/*
 * Holds a flat set of integer constants whose values all lie in the 0x7F09xxxx range, each equal
 * to the hexadecimal value written in its name. The declaration order is not numeric: the file
 * interleaves several ascending runs, so a constant is best found by its name. The class has no
 * methods and keeps no state, and its public constructor creates instances that carry nothing.
 */
package app.friends2;

public final class ViewResourceIds {
    /**
     * Worked check: 0x7F090000 is 2131296256 and 0x44D is 1101, so the value is 2131296257 plus
     * 1100, giving 2131297357. This matches the name.
     */
    public static final int ID_7F09044D = 2131297357;
    /**
     * From here to the end of the pairs, odd lines step up through the low run starting at 0x44D
     * and even lines step up through the high run starting at 0xD3A. For example, 0x7F090D3A is
     * 2131296256 plus 3386, giving 2131299642.
     */
    public static final int ID_7F090D3A = 2131299642;
    public static final int ID_7F09044F = 2131297359;
    public static final int ID_7F090D4A = 2131299658;
    public static final int ID_7F090451 = 2131297361;
    public static final int ID_7F090D4B = 2131299659;
    public static final int ID_7F090453 = 2131297363;
    public static final int ID_7F090D4E = 2131299662;
    public static final int ID_7F090454 = 2131297364;
    public static final int ID_7F090D4F = 2131299663;
    public static final int ID_7F090456 = 2131297366;
    public static final int ID_7F090D65 = 2131299685;
    public static final int ID_7F090457 = 2131297367;
    public static final int ID_7F090DD3 = 2131299795;
    public static final int ID_7F090458 = 2131297368;
    public static final int ID_7F090DDD = 2131299805;
    public static final int ID_7F0904B1 = 2131297457;
    public static final int ID_7F090DE9 = 2131299817;
    public static final int ID_7F0904BB = 2131297467;
    public static final int ID_7F090DEC = 2131299820;
    public static final int ID_7F0904BD = 2131297469;
    public static final int ID_7F090DF3 = 2131299827;
    public static final int ID_7F0904C0 = 2131297472;
    public static final int ID_7F090DF6 = 2131299830;
    public static final int ID_7F0904E2 = 2131297506;
    public static final int ID_7F090DF8 = 2131299832;
    public static final int ID_7F0904EA = 2131297514;
    public static final int ID_7F090E11 = 2131299857;
    public static final int ID_7F090509 = 2131297545;
    public static final int ID_7F090E13 = 2131299859;
    public static final int ID_7F09050A = 2131297546;
    public static final int ID_7F090E1E = 2131299870;
    public static final int ID_7F090512 = 2131297554;
    public static final int ID_7F090E4E = 2131299918;
    public static final int ID_7F09051D = 2131297565;
    public static final int ID_7F090E50 = 2131299920;
    public static final int ID_7F090541 = 2131297601;
    public static final int ID_7F090E6C = 2131299948;
    public static final int ID_7F090547 = 2131297607;
    public static final int ID_7F090E6D = 2131299949;
    public static final int ID_7F090556 = 2131297622;
    public static final int ID_7F090E71 = 2131299953;
    public static final int ID_7F09057B = 2131297659;
    public static final int ID_7F090E72 = 2131299954;
    public static final int ID_7F09058D = 2131297677;
    public static final int ID_7F090EC0 = 2131300032;
    public static final int ID_7F09058E = 2131297678;
    public static final int ID_7F090EE0 = 2131300064;
    public static final int ID_7F090643 = 2131297859;
    public static final int ID_7F090EE5 = 2131300069;
    /**
     * This is the last constant of the low run, which ends at 0x695 (2131296256 plus 1685, giving
     * 2131297941).
     */
    public static final int ID_7F090695 = 2131297941;
    /**
     * This is the last constant of the high run, which ends at 0xF8C (2131296256 plus 3980, giving
     * 2131300236).
     */
    public static final int ID_7F090F8C = 2131300236;
    /**
     * From here the layout changes to triples: a low value, a middle value and a high value. Each
     * of the three columns rises on its own. 0x21 is 33, so the value is 2131296256 plus 33,
     * giving 2131296289.
     */
    public static final int ID_7F090021 = 2131296289;
    public static final int ID_7F090765 = 2131298149;
    /**
     * This third column continues past where the pairs ended: 0xF9A follows 0xF8C, and the column
     * goes on up to 0x130E.
     */
    public static final int ID_7F090F9A = 2131300250;
    public static final int ID_7F090083 = 2131296387;
    public static final int ID_7F090769 = 2131298153;
    public static final int ID_7F090FBD = 2131300285;
    public static final int ID_7F090086 = 2131296390;
    public static final int ID_7F09078C = 2131298188;
    public static final int ID_7F091075 = 2131300469;
    public static final int ID_7F0900D1 = 2131296465;
    public static final int ID_7F090898 = 2131298456;
    public static final int ID_7F0910FF = 2131300607;
    public static final int ID_7F0900F3 = 2131296499;
    public static final int ID_7F0908C5 = 2131298501;
    public static final int ID_7F09110E = 2131300622;
    public static final int ID_7F090138 = 2131296568;
    public static final int ID_7F09093B = 2131298619;
    public static final int ID_7F09115D = 2131300701;
    public static final int ID_7F090287 = 2131296903;
    public static final int ID_7F090A04 = 2131298820;
    public static final int ID_7F0911E4 = 2131300836;
    public static final int ID_7F0902A9 = 2131296937;
    public static final int ID_7F090A05 = 2131298821;
    public static final int ID_7F0912D6 = 2131301078;
    public static final int ID_7F0902B3 = 2131296947;
    public static final int ID_7F090A07 = 2131298823;
    public static final int ID_7F0912E5 = 2131301093;
    public static final int ID_7F0902D8 = 2131296984;
    public static final int ID_7F090A0B = 2131298827;
    public static final int ID_7F091305 = 2131301125;
    /**
     * This is the last triple. Its low entry, 0x352, is followed by 0x358 on the next line, which
     * restarts the two-column layout.
     */
    public static final int ID_7F090352 = 2131297106;
    public static final int ID_7F090A52 = 2131298898;
    public static final int ID_7F09130E = 2131301134;
    /**
     * From here pairs resume. The left column rises from 0x358 to 0x44C, which is directly below
     * 0x44D, where the first pairs began.
     */
    public static final int ID_7F090358 = 2131297112;
    public static final int ID_7F090AC3 = 2131299011;
    public static final int ID_7F090394 = 2131297172;
    public static final int ID_7F090AE4 = 2131299044;
    public static final int ID_7F0903A6 = 2131297190;
    public static final int ID_7F090AE8 = 2131299048;
    public static final int ID_7F0903A8 = 2131297192;
    public static final int ID_7F090AEA = 2131299050;
    public static final int ID_7F0903DF = 2131297247;
    public static final int ID_7F090B04 = 2131299076;
    public static final int ID_7F0903E0 = 2131297248;
    public static final int ID_7F090B2F = 2131299119;
    public static final int ID_7F0903E1 = 2131297249;
    public static final int ID_7F090B53 = 2131299155;
    public static final int ID_7F0903E2 = 2131297250;
    public static final int ID_7F090B64 = 2131299172;
    public static final int ID_7F0903E3 = 2131297251;
    public static final int ID_7F090B65 = 2131299173;
    public static final int ID_7F0903E4 = 2131297252;
    public static final int ID_7F090B70 = 2131299184;
    public static final int ID_7F0903EB = 2131297259;
    public static final int ID_7F090B9D = 2131299229;
    public static final int ID_7F090437 = 2131297335;
    public static final int ID_7F090BD1 = 2131299281;
    public static final int ID_7F090438 = 2131297336;
    public static final int ID_7F090BD2 = 2131299282;
    public static final int ID_7F09044B = 2131297355;
    public static final int ID_7F090CEF = 2131299567;
    /**
     * This value, 0x44C, is 2131296256 plus 1100, giving 2131297356. It is exactly one less than
     * the first constant in the class.
     */
    public static final int ID_7F09044C = 2131297356;
    /**
     * This is the last middle-column value, 0xCF4. The next value in that column is 0xD3A, on the
     * second constant of the class.
     */
    public static final int ID_7F090CF4 = 2131299572;

    /**
     * No field depends on an instance, so creating one has no effect.
     */
    public ViewResourceIds() {
    }
}
