package com.mivorio.dev877865.app1032035;

import android.app.Application;

/**
 * Base of MivorioApplication; it adds nothing to Application.
 */
public class AirBopApplication extends Application {
}
