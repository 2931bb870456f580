package com.zy.gamapp;

import static com.zy.gamapp.AppSteps.serve;
import static com.zy.gamapp.AppSteps.stop;

import com.zy.gamapp.server.ApiServer;

import org.junit.After;
import org.junit.Before;

/** A test of screens against the API server stand-in: started before each test, stopped after its own closing steps. */
public abstract class ServerTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = serve();
    }

    @After
    public void stopServer() {
        stop(server);
    }
}
