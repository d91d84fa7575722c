/*
 * Stand-in for the app's MQTT broker (which can't be had here): moquette-broker, a served MQTT broker,
 * started by the server stand-in on 127.0.0.1 on a free port, in memory, with anonymous clients allowed
 * (MyMqttService sends placeholder credentials) and its telemetry off. The stand-in publishes the app's
 * events on it (ServerState.publishToTrainer); the app reaches it through its MQTT setting
 * (PreferUtils.setMqttHost, as the server setting is stored).
 */
package com.tortelin.trainer.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class MqttBroker {
    private final Server server = new Server();
    private final int port;
    /** The topics each connected client subscribes to, by client id. */
    private final Map<String, Set<String>> subscribed = new ConcurrentHashMap<>();

    MqttBroker() throws IOException {
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        server.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "stand-in";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscribed.computeIfAbsent(msg.getClientID(), k -> ConcurrentHashMap.newKeySet()).add(msg.getTopicFilter());
            }

            @Override
            public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
                subscribed.getOrDefault(msg.getClientID(), ConcurrentHashMap.newKeySet()).remove(msg.getTopicFilter());
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) {
                subscribed.remove(msg.getClientID());
            }

            @Override
            public void onConnectionLost(InterceptConnectionLostMessage msg) {
                subscribed.remove(msg.getClientID());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }));
        // the broker binds its port in the background: it is ready once it takes a connection
        for (int i = 0; ; i++) {
            try (Socket probe = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return;
            } catch (IOException e) {
                if (i == 500) {
                    throw e;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    /** The address for the app's MQTT setting, e.g. tcp://127.0.0.1:41235 */
    String url() {
        return "tcp://127.0.0.1:" + port;
    }

    /** Whether a connected client subscribes to the topic now. */
    boolean subscribed(String topic) {
        return subscribed.values().stream().anyMatch(topics -> topics.contains(topic));
    }

    void publish(String topic, String payload) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), "stand-in");
    }

    void stop() {
        server.stopServer();
    }
}
