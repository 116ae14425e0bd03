// Stand-in for the social SDK's receiver of server (POTP) commands.
package com.jalvedex.bridge;

public interface CommandDelegate {
}
