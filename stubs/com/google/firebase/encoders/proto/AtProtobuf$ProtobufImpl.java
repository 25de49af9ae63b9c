// Stand-in for Firebase encoders' com.google.firebase.encoders.proto.AtProtobuf$ProtobufImpl (a type only).
package com.google.firebase.encoders.proto;

public class AtProtobuf$ProtobufImpl {
}
