/*
 * Dagger factory that builds a new SimulatedPlayGamesApi on every get call, taking the logger
 * factory, the match sink provider and the leaderboard map from their injected providers each
 * time.
 */
package com.rensalix.playgames;

import com.rensalix.common.provider.Provider;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.online.MatchTurnSink;

public final class SimulatedPlayGamesApiFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // Each provider's get is called once per build, so nothing is shared or cached between
        // instances.
        return new SimulatedPlayGamesApi(loggerFactoryProvider.get(), matchListenerProvider.get(),
            leaderboardProvider.get());
    }

    public SimulatedPlayGamesApiFactory(javax.inject.Provider<LoggerFactory> loggerFactoryProvider,
        javax.inject.Provider<Provider<MatchTurnSink>> matchListenerProvider,
        javax.inject.Provider<LeaderboardMapProvider> leaderboardProvider) {
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.matchListenerProvider = matchListenerProvider;
        this.leaderboardProvider = leaderboardProvider;
    }

    private final javax.inject.Provider<LoggerFactory> loggerFactoryProvider;
    private final javax.inject.Provider<Provider<MatchTurnSink>> matchListenerProvider;
    private final javax.inject.Provider<LeaderboardMapProvider> leaderboardProvider;
}
