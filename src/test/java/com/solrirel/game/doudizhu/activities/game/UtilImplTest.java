/*
 * Calls UtilImpl's four native checks with the game's package name and with a longer package name.
 * Each check must return its own nonzero value for the first and 0 for the second.
 */
package com.solrirel.game.doudizhu.activities.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The native checks through the library util. Robolectric, so the library loads in the same
 * sandbox class loader as in the other tests (a library loads in one class loader only).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UtilImplTest {

    @Test
    public void nativeChecksPassOnlyForTheGamesPackage() {
        UtilImpl util = new UtilImpl();
        String game = "com.solrirel.game.doudizhu";
        // Each check answers the game's package with a different value.
        assertEquals(1980, util.nativeCheck1(game));
        assertEquals(1990, util.nativeCheck2(game));
        assertEquals(2000, util.nativeCheck3(game));
        assertEquals(2010, util.nativeCheck4(game));
        String other = "com.solrirel.game.doudizhu.copy";
        // A name that only starts with the game's package fails every check, so matching the
        // prefix is not enough.
        assertEquals(0, util.nativeCheck1(other));
        assertEquals(0, util.nativeCheck2(other));
        assertEquals(0, util.nativeCheck3(other));
        assertEquals(0, util.nativeCheck4(other));
    }
}
