/*
 * Checks the start screen's advertising: after inicia(), it waits through espera for TextoPubli to
 * change, checks that the banner's drawable matches the link it now shows, then taps the banner
 * and publicidad2 and checks that each starts an ACTION_VIEW intent for its link.
 */
package com.melsatia.luis.photoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The house banner turns, and its links open. */
public class PublicidadTest extends Banco {

    @Test
    public void elBannerCambiaYSusEnlacesSeAbren() throws Exception {
        inicia();
        String inicial = inicio.TextoPubli;
        // inicial is captured first so that this condition can see the banner turn; the branch
        // below then accepts either of the two links it may have turned to.
        espera(() -> !inicial.equals(inicio.TextoPubli));
        ImageButton banner = inicio.findViewById(R.id.imageButton);
        int imagen = shadowOf(banner.getDrawable()).getCreatedFromResId();
        if (inicio.TextoPubli.equals("http://www.developer.example")) {
            assertEquals(R.drawable.logo, imagen);
        } else {
            assertEquals("https://play.google.com/store/apps/developer?id=Example.Developer", inicio.TextoPubli);
            assertNotEquals(R.drawable.logo, imagen);
        }

        // The shown link is copied before the tap, so the intent is compared with the link that
        // was on screen when it was tapped.
        String mostrado = inicio.TextoPubli;
        pulsa(R.id.imageButton);
        Intent ver = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals(Uri.parse(mostrado), ver.getData());

        pulsa(R.id.publicidad2);
        ver = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals("https://author-blog.example/2017/08/photo-report-reportaje-fotografico.html", ver.getData().toString());
    }
}
