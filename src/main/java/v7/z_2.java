package v7;

import android.os.IInterface;

/** The cast API client, bound to the cast service (f_2). */
public class z_2 extends b8.e_2 implements b8.i_2 {
    public z_2(IInterface service) {
        this.service = service;
    }
}
