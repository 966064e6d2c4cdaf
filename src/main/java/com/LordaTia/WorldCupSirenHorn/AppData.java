/*
 * Holds the data for the start screen's grid of apps as three parallel arrays that share one
 * index. Start.prepareApps loops over appsImg.length and pairs each image with the appName at the
 * same index, and a card click uses the card's adapter position to pick the package name from
 * appLink. The three arrays must therefore stay the same length and in the same order; each has 29
 * entries.
 */
package com.LordaTia.WorldCupSirenHorn;

public class AppData {


    /**
     * Drawable resource ids, one per card; this array's length sets how many cards Start builds,
     * so an appName shorter than this would throw ArrayIndexOutOfBoundsException in prepareApps,
     * and extra names would never show.
     */
    public static int[] appsImg = {R.drawable.ggw_disco2023_192x192,
            R.drawable.mhl_miniflashlight_192x192,
            R.drawable.ggw_noisyhornsirens_192x192,
            R.drawable.gog_sirenhornsounds_192x192,
            R.drawable.gog_worldcupsirenhorn_192x192_,
            R.drawable.lla_dippydisco_192x192,
            R.drawable.moa_crazypoliceradio_192x192,
            R.drawable.lla_greenaliendisco_192x192,
            R.drawable.lla_newyeardisco2018_192x192,
            R.drawable.mhl_darbuka_192x192,
            R.drawable.mhl_discolaserlight_192x192,
            R.drawable.mhl_drumvrt_192x192,
            R.drawable.mhl_footballsirenhorn_192x192,
            R.drawable.mhl_laserxflashlight_192x192,
            R.drawable.ggw_doumbekcikcik_192x192,
            R.drawable.mhl_policeradio_192x192,
            R.drawable.mhl_zurna_192x192,
            R.drawable.lla_doumbeklonely_192x192,
            R.drawable.moa_doumbekdimdim_192x192,
            R.drawable.moa_hornandsirens_192x192,
            R.drawable.moa_laserdiscoparty_192x192,
            R.drawable.moa_soccersiren_192x192,
            R.drawable.moa_starwarslaser_192x192,
            R.drawable.moa_urgentflashlight_192x192,
            R.drawable.sca_starsclarion_192x192,
            R.drawable.sca_starsdisco_192x192,
            R.drawable.sw_crazydisco_192x192,
            R.drawable.vmg_discogirls_192x192,
            R.drawable.vmg_screamsirens_192x192
    };

    /**
     * Card labels, matched to appsImg by index; for example, the card at position 2 shows
     * appsImg[2] with appName[2].
     */
    public static String[] appName = {"Disco 2023",
            "Mini FlashLight", "Noisy Horn Sirens",
            "Siren Horn Sounds", "World Cup Siren Horn",
            "Dippy Disco", "Crazy Radio Scanner",
            "Green Alien Disco", "New Year Disco 2018",
            "Doumbek VRT", "Disco LaserLight",
            "Drum VRT", "Football Siren Horn",
            "LaserX FlashLight", "Doumbek Cikcik",
            "Radio Scanner", "Clarion", "Doumbek Lonely",
            "Doumbek Dımdım", "Horn And Sirens",
            "Laser Disco Party", "Soccer Siren", "Stars Laser",
            "Urgent FlashLight", "Stars Clarion", "Stars Disco",
            "Crazy Disco", "Disco Girls", "Scream Sirens"
    };

    /**
     * Package names that Start.RateApp appends to the store URL; the card at position 2 opens the
     * page for appLink[2], so an entry out of order sends the user to the wrong app's page.
     */
    public static String[] appLink = {
        "com.greengamewar.disco2023",
        "com.muhall.miniflashligt",
        "com.greengamewar.NoisyHornSirens",
        "com.LordaTia.sirenhornsounds",
        "com.LordaTia.WorldCupSirenHorn",
        "com.lonelinessapps.dippydisco",
        "com.modernoptimumapps.crazypoliceradio",
        "com.lonelinessapps.greenaliendisco",
        "com.lonelinessapps.newyeardisco2018",
        "com.muhall.darbuka",
        "com.muhall.discolaserlights",
        "com.muhall.drumvrt",
        "com.muhall.footballsirenhorn",
        "com.muhall.laserxflashlight",
        "com.greengamewar.doumbekcikcik",
        "com.muhall.policeradio",
        "com.muhall.zurna",
        "com.LordaTia.sirenhornsounds",
        "com.modernoptimumapps.doumbekdimdim",
        "com.modernoptimumapps.hornandsirens",
        "com.modernoptimumapps.laserdiscopartyy",
        "com.modernoptimumapps.soccersiren",
        "com.modernoptimumapps.starwarslaser",
        "com.modernoptimumapps.urgentflashlight",
        "com.sogukcayapps.starsclarion",
        "com.sogukcayapps.starsdisco",
        "com.siriuswars.crazydisco",
        "com.vmgamesvm.discogirls",
        "com.vmgamesvm.ScreamSirens"
    };
}
