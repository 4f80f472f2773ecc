package d.d.e.r2;

import d.d.e.p2.c_2;

/**
 * Stand-in for the mediation SDK's interstitial listener under its shrunk name: h ready, g opened,
 * f shown, e clicked, d closed, b(error) load failed, a(error) show failed.
 */
public interface l {
    void h();

    void g();

    void f();

    void e();

    void d();

    void b(c_2 error);

    void a(c_2 error);
}
