/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-sales.json. (Its jobs come with its issue.)
 */
package com.tortelin.trainer.server;

final class SalesArea {
    private final ServerState state;

    SalesArea(ServerState state) {
        this.state = state;
    }

    void routes(StubServer server) {
    }
}
