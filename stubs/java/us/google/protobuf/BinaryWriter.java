// Stand-in for the shaded protobuf writer in the Zoom SDK's commonlib (us.google.protobuf), not
// served here: the members the project's helper calls on a writer.
package us.google.protobuf;

public abstract class BinaryWriter {
  public abstract int getTotalBytesWritten();

  public abstract void writeVarint32(int value);

  public abstract void writeTag(int fieldNumber, int wireType);
}
