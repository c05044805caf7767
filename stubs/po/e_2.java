// Stand-in for the floating-window library's default show/hide animator (see oo/h_2.java).
package po;

public class e_2 {
}
