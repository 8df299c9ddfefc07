/*
 * Sends and receives GameMessage protobufs over a socket, each framed as a four-byte big-endian
 * length followed by the body. The constructor opens the streams, and start launches a named
 * thread whose ReadLoop buffers incoming bytes, cuts out whole frames and passes each parsed
 * message to the subclass's onMessage. A failed write, a read error or the remote end closing all
 * reach onClose, which funnels into cleanup. Both disconnect and onClose end in that method. The
 * closed flag, which only cleanup sets, makes the close happen at most once and turns later sends
 * into no-ops.
 */
package com.solrirel.game.net;

import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public abstract class SocketMessager {

	private Socket socket;
	private InputStream input;
	private DataOutputStream output;
	private String tag;
	/**
	 * Set only by cleanup; afterwards send writes nothing and cleanup returns at once.
	 */
	private boolean closed;
	
	public SocketMessager(Socket socket, String tag) {
		this.tag = tag;
		this.socket = socket;
		try {
			input = this.socket.getInputStream();
			output = new DataOutputStream(this.socket.getOutputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
			
		closed = false;
	}

	/**
	 * Starts the reading thread; called once the receiver of its messages is set.
	 */
	public void start() {
		Thread t = new Thread(new ReadLoop());
		t.setName(this.tag);
		t.start();
	}

	//---------------------------------------------------------------//
	// writes a length-prefixed frame
	public void send(GameMessage msg) {
		if (!closed) {
			byte[] buffer = MessageNano.toByteArray(msg);
			try {
				// Length first, then body, matching the layout tryParseFrame reads back on the
				// other side.
				output.writeInt(buffer.length);
				output.write(buffer);
				output.flush();
			} catch (IOException e) {
				if (DebugLog.enabled)
					Log.d("AcmeStudio", tag + " SocketMessager. Send message Eexception!!! ");
				e.printStackTrace();
				// A failed write reports the break through onClose, the same path the reader
				// takes.
				onClose();
			}
		}
	}

	public void disconnect() {
		if (DebugLog.enabled)
			Log.d("AcmeStudio", tag + " SocketMessager. Disconnect socket.");
		cleanup();
	}

	//--------------------------- Reading thread -------------------------//

	private class ReadLoop implements Runnable {
		/**
		 * Unconsumed received bytes: data has capacity slots, of which the first length are valid.
		 */
		private class ReadBuffer {
			public byte[] data;
			public int capacity;
			public int length;
		}

		private ReadBuffer buffer = new ReadBuffer();

		@Override
		public void run() {
			if (DebugLog.enabled)
				Log.d("AcmeStudio", tag + " SocketMessager. ReadSock : "
						+ socket.getRemoteSocketAddress() + " is running." );

			buffer.data = new byte[1024];
			buffer.capacity = 1024;
			buffer.length = 0;
			try {
				byte[] chunk = new byte[1024];
				int count = 0;
				// read blocks until bytes arrive; -1 means the peer closed the stream, and an
				// exception, including one caused by cleanup closing the socket, also ends the
				// loop.
				while ((count = input.read(chunk)) != -1) {
					if (count > 0) {
						append(chunk, count);
					}
				}
				Log.d("AcmeStudio", tag +"SocketMessager. ReadSock : "
						+ socket.getRemoteSocketAddress() + " is closed by remote!");
			} catch (IOException e) {
				if (DebugLog.enabled){
					Log.d("AcmeStudio", tag +"SocketMessager. ReadSock : exception!!");
					e.printStackTrace();
				}
			}

			// Reached on both remote close and read failure, so the subclass's close callback
			// always runs when reading stops.
			onClose();

			if (DebugLog.enabled)
				Log.d("AcmeStudio", tag + " SocketMessager. ReadSock thread : "
						+ socket.getRemoteSocketAddress() + " is Exiting!!" );
		}

		private void append(byte[] chunk, int count) {
			// A single doubling is enough because count is at most 1024 and capacity is never
			// below 1024; for example length 1000 plus count 100 exceeds 1024, so capacity becomes
			// 2048.
			if (buffer.length + count > buffer.capacity) {
				byte[] data = new byte[buffer.length];
				System.arraycopy(buffer.data, 0, data, 0, buffer.length);
				buffer.capacity *= 2;
				buffer.data = new byte[buffer.capacity];
				System.arraycopy(data, 0, buffer.data, 0, data.length);
			}

			System.arraycopy(chunk, 0, buffer.data, buffer.length, count);
			buffer.length += count;

			while (tryParseFrame()); // keep parsing until failed.
		}

		private boolean tryParseFrame() {
			// Fewer than four bytes cannot hold the length prefix, so nothing is parsed until more
			// arrive.
			if (buffer.length >= 4) {
				byte[] head = new byte[4];
				System.arraycopy(buffer.data, 0, head, 0, 4);

				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
						head));
				int size = -1;
				try {
					size = dis.readInt();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				} finally {
					try {
						dis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// A negative length cannot be framed, so the buffer is dropped and the socket
				// closed; the next read then fails and the loop exits.
				if (size < 0) {
					if (DebugLog.enabled)
						Log.d("AcmeStudio", tag + " SocketMessager. ReadSock : invalid frame size " + size);
					buffer.length = 0;
					cleanup();
					return false;
				}

				// With length 10 and size 4, bytes 4 to 7 form the body, and the last 2 bytes move
				// to the front, leaving length 2.
				if (size <= buffer.length - 4) {
					byte[] bodyData = new byte[size];
					System.arraycopy(buffer.data, 4, bodyData, 0, size);
					// trim buffer.data
					byte[] data = new byte[buffer.length - 4 - size];
					System.arraycopy(buffer.data, 4 + size, data, 0, data.length);
					System.arraycopy(data, 0, buffer.data, 0, data.length);
					buffer.length = data.length;

					// A body that fails to parse is skipped, but true is still returned because
					// its bytes were consumed.
					GameMessage msg = new GameMessage();					
					try {
						MessageNano.mergeFrom(msg, bodyData);
						onMessage(msg);
					} catch (InvalidProtocolBufferNanoException e) {
						e.printStackTrace();
					}

					return true;
				}
			}
			
			return false;
		}

	}

	/**
	 * Synchronized together with closed, so the reader thread, a failed send and disconnect close
	 * the streams only once.
	 */
	private synchronized void cleanup() {
		if (!closed) {
			if (DebugLog.enabled)
				Log.d("AcmeStudio", tag + " SocketMessager. Clean socket." );
			closed = true;
			try {
				input.close();
				output.close();
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	// Dispatch
	protected abstract void onMessage(GameMessage msg);

	/**
	 * Subclasses override this to notify their listener and call super first so the socket is
	 * released.
	 */
	protected void onClose() {
		cleanup();
	}

}
