/*
 * Forwards two callbacks to a r1.x0_2: a sets its k0 flag to true, and b calls e(2) on its K.
 */
package app.callbacks;

public class PlayerListener implements r1.n1_2.a_2 {
    public final r1.x0_2 owner;

    public PlayerListener(r1.x0_2 playerImpl) {
        this.owner = playerImpl;
    }

    @Override // r1.n1_2.a_2
    public void a() {
        this.owner.k0 = true;
    }

    @Override // r1.n1_2.a_2
    public void b() {
        this.owner.K.e(2);
    }
}
