// Stands in for Play Core's app-update component: a = its module.
package d9;

public class e_2 {
    public final i_2 a;

    public e_2(i_2 module) {
        this.a = module;
    }
}
